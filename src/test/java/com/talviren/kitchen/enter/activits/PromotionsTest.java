/*
 * Takes a kitchen owner from the promotion list through one promotion's details into the dish
 * picker and back. KitchenFixture opens the kitchen and adds dishes, and Robo waits on
 * asynchronous loads and follows started activities. The first test checks the two seeded
 * promotions, the second one's details, that the picked dish shows on the details screen and that
 * it is listed on that promotion's campaign screen. The second test picks the same dish twice and
 * expects the second pick to be refused with a toast while the picker stays open. The helpers read
 * list contents through the adapter rather than laid-out rows.
 */
package com.talviren.kitchen.enter.activits;

import static com.talviren.kitchen.Robo.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talviren.kitchen.KitchenFixture;
import com.talviren.kitchen.R;
import com.talviren.kitchen.Robo;
import com.talviren.kitchen.dto.ActivityDto;
import com.talviren.kitchen.dto.GoodsDto;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.home.CampaignActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Promotions (ActivitsActivity, ACTIVITY_LIST from the seed), one promotion's details, joining it with a dish (PARTICIPATE). */
@RunWith(RobolectricTestRunner.class)
public class PromotionsTest {

	@Before
	public void setUp() {
		Robo.server();
	}

	@After
	public void tearDown() {
		Robo.logOut();
	}

	@Test
	public void aDishJoinsAPromotionAndTheCampaignListsIt() {
		// Each test opens its own kitchen under its own phone number, and dish names carry that
		// number's last digits, so the tests' dishes are told apart.
		MerchantDto merchant = KitchenFixture.openKitchen("13970000051");
		KitchenFixture.dish(merchant, 303, "桂花糕0051", 12);
		KitchenFixture.dish(merchant, 402, "红豆汤0051", 8);

		ActivitsActivity list = KitchenFixture.tap(R.id.kitchen_login_activits, ActivitsActivity.class);
		Robo.waitFor(() -> list.adapter != null);
		assertEquals(2, list.adapter.getCount());
		// The expected text is the two promotions' titles and descriptions, one per line.
		assertEquals("周末家宴特惠\n周末家常菜限时优惠\n新店尝鲜\n新开厨房的招牌菜\n", rows(list.listView));

		// Position 1 is the second promotion, whose price, limit and count are checked next.
		list.listView.performItemClick(null, 1, 1);
		ActivitsDetailsActivity details = Robo.next(ActivitsDetailsActivity.class);
		assertEquals("新店尝鲜", details.tvType.getText().toString());
		assertEquals("15", details.mPrice.getText().toString());
		assertEquals("每人限购1份", details.tvLimit.getText().toString());
		assertEquals("50", details.tvCount.getText().toString());

		details.findViewById(R.id.tv_addactivitie).performClick();
		Robo.idle(Duration.ofMillis(100));
		ActivitsAddActivity add = Robo.next(ActivitsAddActivity.class);
		Robo.waitFor(() -> add.adapter != null);
		// The picker lists 红豆汤0051 first, so row 1 is 桂花糕0051.
		assertEquals("红豆汤0051\n桂花糕0051\n", names(add.listView));
		checkBox(add.listView, 1).performClick();
		// Checking the box joins the dish and closes the picker; its result is then handed to the
		// details screen, which shows the dish name.
		Robo.waitFor(add::isFinishing);
		KitchenFixture.answer(details, add);
		assertEquals("桂花糕0051", details.foodsName.getText().toString());

		// The campaign screen for that promotion lists the dish.
		ActivityDto promotion = list.adapter.getItem(1);
		// The campaign screen gets the same ActivityDto under its extra key and loads goods
		// asynchronously, so the test waits for the joined dish before checking that the other is
		// absent.
		CampaignActivity campaign = Robolectric.buildActivity(CampaignActivity.class,
				new Intent().putExtra("com.talviren.kitchen.EXTRA_HOME_ACTIVITY_DTO", promotion)).setup().get();
		ListView goods = ((PullToRefreshListView) campaign.findViewById(R.id.listview)).getRefreshableView();
		Robo.waitFor(() -> contains(goods.getAdapter(), "桂花糕0051"));
		assertFalse(contains(goods.getAdapter(), "红豆汤0051"));
	}

	@Test
	public void aDishAlreadyInThePromotionIsRefused() {
		MerchantDto merchant = KitchenFixture.openKitchen("13970000052");
		KitchenFixture.dish(merchant, 303, "绿豆糕0052", 10);
		ActivitsActivity list = KitchenFixture.tap(R.id.kitchen_login_activits, ActivitsActivity.class);
		Robo.waitFor(() -> list.adapter != null);
		list.listView.performItemClick(null, 0, 0);
		ActivitsDetailsActivity details = Robo.next(ActivitsDetailsActivity.class);

		// The first pick of the dish succeeds and closes the picker; the second, for the same
		// promotion, must be refused with a toast while the picker stays open.
		for (int attempt = 0; attempt < 2; attempt++) {
			details.findViewById(R.id.tv_addactivitie).performClick();
			Robo.idle(Duration.ofMillis(100));
			ActivitsAddActivity add = Robo.next(ActivitsAddActivity.class);
			Robo.waitFor(() -> add.adapter != null);
			checkBox(add.listView, 0).performClick();
			if (attempt == 0) {
				Robo.waitFor(add::isFinishing);
			} else {
				Robo.waitFor(() -> "该菜品已参加此活动".equals(toast()));
				assertFalse(add.isFinishing());
			}
		}
	}

	/**
	 * getView with a null convertView builds a fresh row for each position, so every row is read
	 * without laying the list out.
	 */
	private static String rows(ListView list) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			out.append(Robo.text(list.getAdapter().getView(i, null, list)));
		}
		return out.toString();
	}

	private static String names(ListView list) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			out.append(Robo.text(list.getAdapter().getView(i, null, list).findViewById(R.id.name)));
		}
		return out.toString();
	}

	private static CheckBox checkBox(ListView list, int row) {
		return (CheckBox) list.getAdapter().getView(row, null, list).findViewById(R.id.checkbox);
	}

	private static boolean contains(ListAdapter adapter, String name) {
		// A null adapter counts as not containing the name, which lets the wait above poll before
		// the adapter is set; only GoodsDto items are compared.
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			Object item = adapter.getItem(i);
			if (item instanceof GoodsDto && name.equals(((GoodsDto) item).getName())) {
				return true;
			}
		}
		return false;
	}
}
