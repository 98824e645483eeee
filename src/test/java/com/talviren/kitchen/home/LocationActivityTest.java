/*
 * Tests LocationActivity's four ways of choosing a place and how the choice reaches the caller.
 * The test reads the finished activity's result code and intent from its shadow and hands them to
 * the caller with receiveResult, because Robolectric does not deliver them itself. The keyword,
 * saved-address and GPS paths finish with code 31 and an AddressDto in the EXTRA_GET_ADDRESS_ID
 * extra. The city list finishes with code 1 back to LocationActivity. The keyword and GPS tests
 * also check the latitude stored in shared preferences.
 */
package com.talviren.kitchen.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.talviren.kitchen.KitchenFixture;
import com.talviren.kitchen.MainActivity;
import com.talviren.kitchen.R;
import com.talviren.kitchen.Robo;
import com.talviren.kitchen.api.UserApi;
import com.talviren.kitchen.dto.AddressDto;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.order.DetermineLocationActivity;
import com.talviren.kitchen.order.FoodsListActivity;
import com.talviren.kitchen.resp.BaseResponse;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** LocationActivity picks a place by keyword, a saved address, the city list or the GPS map, and its caller gets it. */
@RunWith(RobolectricTestRunner.class)
public class LocationActivityTest {

	@Before
	public void setUp() {
		Robo.server();
	}

	@After
	public void tearDown() {
		Robo.logOut();
	}

	@Test
	public void aPlaceFoundByKeywordGoesBackToTheHomeTab() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TextView homeLocation = (TextView) main.findViewById(R.id.location_tv);
		// The home tab must have filled its location text before the location screen is opened.
		Robo.waitFor(() -> "上海市上海市黄浦区".equals(homeLocation.getText().toString()));
		main.findViewById(R.id.location).performClick();
		Robo.idle(Duration.ofMillis(100));
		LocationActivity location = Robo.next(LocationActivity.class);

		location.search.setText("静安寺");
		// onEditorAction with the search action runs the same handler as the keyboard's search
		// key.
		location.search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Robo.waitFor(() -> location.listview.getAdapter().getCount() == 1);
		assertEquals("搜索结果", location.receiving_address_tittle.getText().toString());
		assertEquals("静安寺", rows(location.listview));
		Robo.clickRow(location.listview, 0);
		Robo.waitFor(location::isFinishing);

		Intent result = shadowOf(location).getResultIntent();
		assertEquals(31, shadowOf(location).getResultCode());
		AddressDto place = result.getParcelableExtra("com.talviren.kitchen.EXTRA_GET_ADDRESS_ID");
		assertEquals("上海市", place.getCity());
		assertEquals("31.2304", place.getLatitude());
		// The chosen latitude is also saved to preferences, not only returned.
		assertEquals("31.2304", RuntimeEnvironment.getApplication().getSharedPreferences(
				"com.talviren.kitchen.EXTRA_SHARE_PREFERENCES", Context.MODE_PRIVATE).getString("com.talviren.kitchen.EXTRA_LATITUDE", null));
		shadowOf(main).receiveResult(location.getIntent(), 31, result);
		// After the result, the home tab shows the place's name after a leading space.
		assertEquals(" 静安寺", homeLocation.getText().toString());
	}

	@Test
	public void aSavedAddressGoesBackToTheGoodsListWhichReloadsNearIt() {
		// The kitchen sits at the saved address's coordinates, so the reloaded goods list should
		// contain its dish.
		MerchantDto kitchen = KitchenFixture.open("13910001001", "长安小馆", 34.3416, 108.9398);
		KitchenFixture.servedDish(kitchen, 101, "长安肉夹馍", 12, "0");
		UserDto user = Robo.logIn("13910001002");
		Robo.Answer<BaseResponse> added = new Robo.Answer<>(Robo.host(), BaseResponse.class);
		UserApi.getInstance().addReceivingAddress(user.getId(), "李四", "13910001002", "陕西省", "西安市", "碑林区", "钟楼1号",
				34.3416, 108.9398, added);
		// The address must be saved before the location screen loads its list.
		Robo.waitFor(() -> added.finished);

		FoodsListActivity foods = Robolectric.buildActivity(FoodsListActivity.class, new Intent().setAction("HomeFragment")
				.putExtra("com.talviren.kitchen.EXTRA_GET_TYPE_ID", "0")).setup().get();
		foods.findViewById(R.id.location).performClick();
		Robo.idle(Duration.ofMillis(100));
		LocationActivity location = Robo.next(LocationActivity.class);
		// With no keyword typed, the list shows the saved address.
		Robo.waitFor(() -> location.listview.getAdapter().getCount() > 0);
		assertEquals("钟楼1号", rows(location.listview));
		Robo.clickRow(location.listview, 0);
		// Choosing a saved address finishes the screen at once, with no waiting.
		assertTrue(location.isFinishing());
		assertEquals(31, shadowOf(location).getResultCode());

		shadowOf(foods).receiveResult(location.getIntent(), 31, shadowOf(location).getResultIntent());
		assertEquals("钟楼1号", ((TextView) foods.findViewById(R.id.tv_location)).getText().toString());
		// The goods list reloads around the chosen address; the first row after the headers must
		// come to show the kitchen's dish.
		ListView list = (ListView) ((com.handmark.pulltorefresh.library.PullToRefreshListView) foods.findViewById(R.id.pull_refresh_list))
				.getRefreshableView();
		int first = list.getHeaderViewsCount();
		Robo.waitFor(() -> list.getAdapter().getCount() > first
				&& Robo.text(list.getAdapter().getView(first, null, list)).contains("长安肉夹馍"));
	}

	@Test
	public void aCityFromTheCityListScopesThePlaceSearch() {
		LocationActivity location = Robolectric.buildActivity(LocationActivity.class).setup().get();
		location.set_location.performClick();
		Robo.idle(Duration.ofMillis(100));
		ActivityController<ListViewForLocationActivity> picker = Robolectric.buildActivity(ListViewForLocationActivity.class,
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
		Robo.idle(Duration.ofMillis(100));
		// Row 6 of the first list opens that province's cities.
		Robo.clickRow(shown(picker.get()), 6);
		// Turning the phone on the city list rebuilds the picker at the province list.
		ListViewForLocationActivity cities = picker.recreate().get();
		Robo.idle(Duration.ofMillis(100));
		ListView provinces = shown(cities);
		assertEquals("浙江省", Robo.text(provinces.getAdapter().getView(6, null, provinces)).trim());
		Robo.clickRow(provinces, 6);
		ListView zhejiang = shown(cities);
		assertTrue(rows(zhejiang).startsWith("杭州市"));
		Robo.clickRow(zhejiang, 0);
		// The city picker finishes with code 1, not 31.
		assertTrue(cities.isFinishing());
		assertEquals(1, shadowOf(cities).getResultCode());

		shadowOf(location).receiveResult(cities.getIntent(), 1, shadowOf(cities).getResultIntent());
		// The chosen city replaces set_location's text.
		assertEquals("杭州市", location.set_location.getText().toString());
	}

	@Test
	public void theGpsMapGivesThePlaceOfTheFixAndSavesIt() {
		// The property is set before the screen starts and cleared in finally, so no later test
		// sees it.
		System.setProperty("kitchen.location", "30.2741,120.1551");
		try {
			LocationActivity location = Robolectric.buildActivity(LocationActivity.class,
					new Intent(RuntimeEnvironment.getApplication(), LocationActivity.class).setAction("HomeFragment")).setup().get();
			location.gps_location.performClick();
			Robo.idle(Duration.ofMillis(100));
			DetermineLocationActivity map = Robo.next(DetermineLocationActivity.class);
			// The half-second idle lets the map settle on the fix before complete is tapped.
			Robo.idle(Duration.ofMillis(500));
			map.findViewById(R.id.complete).performClick();
			Robo.idle(Duration.ofMillis(100));
			assertTrue(map.isFinishing());

			// The map's result is forwarded to LocationActivity, which then finishes with its own
			// code 31 result.
			shadowOf(location).receiveResult(map.getIntent(), shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
			assertTrue(location.isFinishing());
			assertEquals(31, shadowOf(location).getResultCode());
			AddressDto place = shadowOf(location).getResultIntent().getParcelableExtra("com.talviren.kitchen.EXTRA_GET_ADDRESS_ID");
			assertEquals("黄浦区", place.getArea());
			// The longitude is the fix's own value.
			assertEquals("120.1551", place.getLongtitude());
			// The goods list and the next start search around the point picked on the map.
			assertEquals("30.2741", RuntimeEnvironment.getApplication().getSharedPreferences(
					"com.talviren.kitchen.EXTRA_SHARE_PREFERENCES", Context.MODE_PRIVATE).getString("com.talviren.kitchen.EXTRA_LATITUDE", null));
		} finally {
			System.clearProperty("kitchen.location");
		}
	}

	@Test
	public void anEmptyPlaceKeywordIsTold() {
		LocationActivity location = Robolectric.buildActivity(LocationActivity.class).setup().get();
		// No text is typed before the search action.
		location.search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Robo.idle(Duration.ofMillis(100));
		assertEquals("搜索关键字不能为空", Robo.text(ShadowToast.getLatestToast().getView()).trim());
		// An empty keyword leaves the result list empty.
		assertEquals(0, location.listview.getAdapter().getCount());
	}

	/** The list of the fragment the city picker shows now. */
	private static ListView shown(ListViewForLocationActivity activity) {
		// The picker swaps fragments inside listview_fragment, so the current list is looked up on
		// each call rather than kept.
		Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.listview_fragment);
		return (ListView) fragment.getView().findViewById(R.id.listview);
	}

	/** The text of every row, one row a line, without the last line break. */
	private static String rows(ListView list) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			out.append(Robo.text(list.getAdapter().getView(i, null, list)).trim()).append('\n');
		}
		// The final trim drops the last newline, so a single row equals its own text.
		return out.toString().trim();
	}
}
