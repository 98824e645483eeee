/*
 * Checks HomeFragment inside MainActivity against the Robo backend, with kitchens and dishes
 * created through KitchenFixture at given coordinates. The first test waits for the dish to appear
 * and checks the banner and merchant rows, the location text and the dot indicator. It then fires
 * the pull-to-refresh listener directly and compares row counts and name positions to rule out
 * doubled rows, and last clicks the search, location and message entries. The second test sets the
 * kitchen.location and kitchen.address system properties before building MainActivity and restores
 * them in a finally block. rows reads the list's text, and pulled reaches the refresh listener by
 * reflection.
 */
package com.talviren.kitchen.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.talviren.kitchen.KitchenFixture;
import com.talviren.kitchen.MainActivity;
import com.talviren.kitchen.R;
import com.talviren.kitchen.Robo;
import com.talviren.kitchen.chat.MessageCenterActivity;
import com.talviren.kitchen.dto.GoodsDto;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.home.LocationActivity;
import com.talviren.kitchen.home.SearchActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home tab loads INDEX at the location fix; pull to refresh; its search, location and message entries. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

	@Before
	public void setUp() {
		Robo.server();
	}

	@After
	public void tearDown() {
		Robo.logOut();
	}

	@Test
	public void theHomeTabShowsSeedAndNearbyKitchensAndRefreshesWithoutDuplicates() throws Exception {
		MerchantDto kitchen = KitchenFixture.open("13910000701", "阿婆家厨", 31.2304, 121.4737);
		GoodsDto dish = KitchenFixture.servedDish(kitchen, 101, "阿婆红烧肉", 28, "0");

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The home fragment is found by the current tab's tag because it is the tab shown when
		// MainActivity starts.
		HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(main.tabHost.getCurrentTabTag());
		// The list fills asynchronously, so the test waits for the dish name before taking the
		// snapshot in shown.
		Robo.waitFor(() -> rows(home.mListView).contains("阿婆红烧肉"));
		String shown = rows(home.mListView);
		// The whole row text is the assertion message, so a failure prints what the list held.
		assertTrue(shown, shown.contains("周末家宴特惠") && shown.contains("新店尝鲜"));
		assertTrue(shown, shown.contains("阿婆家厨"));
		assertEquals("上海市上海市黄浦区", home.mLocationTv.getText().toString());
		assertTrue(home.mLocationTv.getWidth() > 0);
		// Two banners and two dots: one dot per banner.
		assertEquals(2, home.dotLayout.getChildCount());
		assertEquals(2, home.banners.size());
		// The row count is taken before the refresh so it can be compared with the count
		// afterwards.
		int count = home.mListView.getAdapter().getCount();

		SwipeRefreshLayout refresh = home.refreshLayout;
		// setRefreshing(true) puts the spinner in the state a real pull leaves, and calling
		// onRefresh acts as the release; the wait ends when the spinner is cleared.
		refresh.setRefreshing(true);
		pulled(refresh).onRefresh();
		Robo.waitFor(() -> !refresh.isRefreshing());
		assertEquals(count, home.mListView.getAdapter().getCount());
		shown = rows(home.mListView);
		// indexOf equal to lastIndexOf means the name occurs at most once in the text, so the
		// refresh did not append a second copy of the rows.
		assertEquals(shown.indexOf(dish.getName()), shown.lastIndexOf(dish.getName()));
		assertEquals(shown.indexOf("阿婆家厨"), shown.lastIndexOf("阿婆家厨"));

		home.getView().findViewById(R.id.search).performClick();
		// Each entry click gets 100 ms of idle time before Robo.next looks for the activity it
		// started.
		Robo.idle(Duration.ofMillis(100));
		assertNotNull(Robo.next(SearchActivity.class));
		home.getView().findViewById(R.id.location).performClick();
		Robo.idle(Duration.ofMillis(100));
		assertNotNull(Robo.next(LocationActivity.class));
		home.getView().findViewById(R.id.msg_center).performClick();
		Robo.idle(Duration.ofMillis(100));
		assertNotNull(Robo.next(MessageCenterActivity.class));
	}

	@Test
	public void theFeedFollowsTheFixNearestKitchenFirst() {
		MerchantDto kitchen = KitchenFixture.open("13910000702", "蓉城私房菜", 30.6570, 104.0800);
		KitchenFixture.servedDish(kitchen, 101, "蓉城回锅肉", 32, "0");
		// System.setProperty returns the previous value; location and address keep it so restore
		// can put it back.
		String location = System.setProperty("kitchen.location", "30.6571,104.0801");
		String address = System.setProperty("kitchen.address", "四川省,成都市,锦江区");
		try {
			MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
			HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(main.tabHost.getCurrentTabTag());
			// The kitchen lies 0.0001 degrees from the fix in both axes (30.6570 against 30.6571,
			// 104.0800 against 104.0801), and it must be merchants' first entry.
			Robo.waitFor(() -> !home.merchants.isEmpty());
			// The comma-separated address property is shown joined with no separators.
			assertEquals("四川省成都市锦江区", home.mLocationTv.getText().toString());
			assertEquals(kitchen.getId(), home.merchants.get(0).getId());
			assertEquals("蓉城回锅肉", home.goods.get(0).getName());
		} finally {
			restore("kitchen.location", location);
			restore("kitchen.address", address);
		}
	}

	/**
	 * A null previous value means the property was unset, so it is cleared; System.setProperty
	 * rejects a null value.
	 */
	private static void restore(String key, String value) {
		if (value == null) {
			System.clearProperty(key);
		} else {
			System.setProperty(key, value);
		}
	}

	/** The text of every row the list's adapter gives, header rows excluded, one row a line. */
	private static String rows(ListView list) {
		ListAdapter adapter = list.getAdapter();
		StringBuilder out = new StringBuilder();
		for (int i = list.getHeaderViewsCount(); i < adapter.getCount(); i++) {
			// getView gets a null convertView, so no recycled row is reused; newlines inside a row
			// become spaces so each row stays on one line.
			View row = adapter.getView(i, null, list);
			out.append(Robo.text(row).replace('\n', ' ')).append('\n');
		}
		return out.toString();
	}

	/** The listener a pull gesture reaches when the spinner is let go. */
	private static SwipeRefreshLayout.OnRefreshListener pulled(SwipeRefreshLayout layout) throws Exception {
		// mListener is a private field of SwipeRefreshLayout; reading it yields the listener that
		// was set on the layout, whose onRefresh the test then calls.
		Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
		field.setAccessible(true);
		return (SwipeRefreshLayout.OnRefreshListener) field.get(layout);
	}
}
