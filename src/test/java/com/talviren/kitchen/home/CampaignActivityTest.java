/*
 * Tests CampaignActivity as reached from a home feed row and from a banner, and its logged-out
 * state. The first test joins 21 dishes to a campaign, so loading takes two pages: 20 rows, then 1
 * after a pull-up. Rows are read as text through the adapter's getView, with header and footer
 * rows skipped.
 */
package com.talviren.kitchen.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.talviren.kitchen.KitchenFixture;
import com.talviren.kitchen.MainActivity;
import com.talviren.kitchen.R;
import com.talviren.kitchen.Robo;
import com.talviren.kitchen.dto.ActivityDto;
import com.talviren.kitchen.dto.GoodsDto;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.order.FoodsDetailActivity;
import com.talviren.kitchen.view.GalleryView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A campaign row of the home feed opens CampaignActivity with that campaign's dishes, a page at a time. */
@RunWith(RobolectricTestRunner.class)
public class CampaignActivityTest {

	@Before
	public void setUp() {
		Robo.server();
	}

	@After
	public void tearDown() {
		Robo.logOut();
	}

	@Test
	public void aHomeCampaignShowsItsDishesPageByPageAndOpensADish() throws Exception {
		MerchantDto kitchen = KitchenFixture.open("13910000801", "新店小灶", 31.2304, 121.4737);
		// 21 dishes is one more than the first page of 20, so the pull-up must load exactly one
		// more.
		for (int i = 1; i <= 21; i++) {
			KitchenFixture.join(kitchen, 2, KitchenFixture.servedDish(kitchen, 201, "尝鲜面" + i, 15, "0"));
		}
		Robo.logIn("13910000802");

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView home = (ListView) main.findViewById(R.id.listview);
		// The home list starts with header views; it has loaded once its count passes them.
		Robo.waitFor(() -> home.getAdapter().getCount() > home.getHeaderViewsCount());
		// The second feed row after the headers is expected to be the campaign.
		int row = home.getHeaderViewsCount() + 1;
		assertEquals("新店尝鲜", ((ActivityDto) home.getAdapter().getItem(row)).getName());
		// performItemClick with the row's view fires the list's click listener as a tap would.
		home.performItemClick(home.getAdapter().getView(row, null, home), row, row);
		Robo.idle(Duration.ofMillis(100));
		CampaignActivity campaign = Robo.next(CampaignActivity.class);

		// listview is a pull-to-refresh wrapper; the inner ListView holds the headers and rows.
		ListView list = campaign.listview.getRefreshableView();
		Robo.waitFor(() -> list.getAdapter().getCount() > list.getHeaderViewsCount());
		assertTrue(headers(list).contains("新开通的厨房可报名，招牌菜在活动页展示。"));
		assertEquals(20, campaign.goodsList.size());
		Robo.pullUp(campaign.listview);
		Robo.waitFor(() -> campaign.goodsList.size() > 20);
		// A leading newline makes every row start after "\n". Searching "\n尝鲜面1 " then matches
		// dish 1 but not 11 or 21, and indexOf equal to lastIndexOf proves that no page repeated a
		// dish.
		String shown = "\n" + rows(list);
		for (int i = 1; i <= 21; i++) {
			String name = "\n尝鲜面" + i + " ";
			assertTrue(shown, shown.contains(name) && shown.indexOf(name) == shown.lastIndexOf(name));
		}
		assertTrue(shown.contains("￥15.0"));

		// The last dish row is the count minus one, minus the footer rows below it.
		int last = list.getAdapter().getCount() - 1 - list.getFooterViewsCount();
		list.performItemClick(list.getAdapter().getView(last, null, list), last, last);
		Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(FoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
		GoodsDto goods = detail.getParcelableExtra("com.talviren.kitchen.EXTRA_ORDER_GOODS_DTO");
		// The detail screen must get the last dish loaded, the one from the second page.
		assertEquals(campaign.goodsList.get(campaign.goodsList.size() - 1).getId(), goods.getId());
	}

	@Test
	public void aCampaignBannerOpensItsCampaign() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		GalleryView banners = (GalleryView) main.findViewById(R.id.galleryview);
		Robo.waitFor(() -> banners.getAdapter() != null && banners.getAdapter().getCount() > 1);
		// The selected position is rounded down to even and then raised by one: selection 4 gives
		// 4 - 0 + 1 = 5, and selection 5 gives 5 - 1 + 1 = 5.
		int second = banners.getSelectedItemPosition() - banners.getSelectedItemPosition() % 2 + 1;
		banners.performItemClick(banners.getAdapter().getView(second, null, banners), second, second);
		// The start happens asynchronously; peek waits without consuming the intent that the next
		// line takes.
		Robo.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent campaign = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(CampaignActivity.class.getName(), campaign.getComponent().getClassName());
		assertEquals("新店尝鲜", ((ActivityDto) campaign.getParcelableExtra("com.talviren.kitchen.EXTRA_HOME_ACTIVITY_DTO")).getName());
	}

	@Test
	public void loggedOutTheCampaignAsksForALoginAndLoadsNothing() {
		// A campaign built by hand with nobody logged in; loading must stop at the login dialog.
		ActivityDto activity = new ActivityDto();
		activity.setId(1);
		activity.setContent("周末");
		CampaignActivity campaign = Robolectric.buildActivity(CampaignActivity.class,
				new Intent().putExtra("com.talviren.kitchen.EXTRA_HOME_ACTIVITY_DTO", activity)).setup().get();
		Robo.idle(Duration.ofMillis(500));
		Dialog login = ShadowDialog.getLatestDialog();
		assertNotNull(login);
		assertTrue(login.isShowing());
		assertTrue(Robo.text(login.getWindow().getDecorView()).contains("登录"));
		// Nothing may be loaded while logged out.
		assertEquals(0, campaign.goodsList.size());
	}

	/** The text of every row the list's adapter gives, header rows excluded, one row a line. */
	private static String rows(ListView list) {
		ListAdapter adapter = list.getAdapter();
		StringBuilder out = new StringBuilder();
		// The bounds skip header rows at the start and footer rows at the end; newlines inside a
		// row become spaces, so each row fills one line.
		for (int i = list.getHeaderViewsCount(); i < adapter.getCount() - list.getFooterViewsCount(); i++) {
			out.append(Robo.text(adapter.getView(i, null, list)).replace('\n', ' ')).append('\n');
		}
		return out.toString();
	}

	/**
	 * Header texts are joined with no separator; callers only search the result with contains.
	 */
	private static String headers(ListView list) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < list.getHeaderViewsCount(); i++) {
			out.append(Robo.text(list.getAdapter().getView(i, null, list)));
		}
		return out.toString();
	}
}
