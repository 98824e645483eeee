/*
 * Drives the shop page against the test server. A kitchen with a notice and three dishes is
 * seeded, and a second account logs in. The page is opened with the kitchen as the merchant-detail
 * call returns it. The test then switches the service-mode tabs, waiting on goodsList after each
 * switch because the list reloads asynchronously. It presses +/- on rows found by dish name and
 * follows the order button into PlaceOrderActivity. The helpers row, click and shown idle the main
 * looper, or read views after it idled, so each read reflects the last action.
 */
package com.talviren.kitchen.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talviren.kitchen.KitchenFixture;
import com.talviren.kitchen.R;
import com.talviren.kitchen.Robo;
import com.talviren.kitchen.api.ShopApi;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.resp.MerchantInfoResponse;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A kitchen's shop page shows the kitchen and its dishes by service mode; +/- fill the cart, which goes on to the order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ShopHomeTest {

	@Before
	public void setUp() {
		Robo.server();
	}

	@After
	public void tearDown() {
		// Logging out after each test keeps a session from carrying over into the next test.
		Robo.logOut();
	}

	/** The kitchen as MERCHANT_DETAIL gives it (what the home page's and the order's callers open the shop page with). */
	static MerchantDto merchantDetail(int merchantId) {
		Activity activity = Robo.host();
		Robo.Answer<MerchantInfoResponse> answer = new Robo.Answer<>(activity, MerchantInfoResponse.class);
		ShopApi.getInstance().getMerchantDetail(merchantId, answer);
		// The answer is filled in later, so getMerchantDto is read only after answer reports
		// finished.
		Robo.waitFor(() -> answer.finished);
		return answer.success.getMerchantDto();
	}

	/** The shown row of that dish in the shop page's list. */
	static View row(ShopHomeActivity shop, String name) {
		// Only laid-out rows are children of the list, so a dish scrolled out of view is not
		// found; the tall h1200dp screen is there so all three dishes can be laid out as children.
		ViewGroup list = shop.listview.getRefreshableView();
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView shown = list.getChildAt(i).findViewById(R.id.goods_name_tv);
			if (shown != null && name.equals(shown.getText().toString())) {
				return list.getChildAt(i);
			}
		}
		// The failure message carries the text of every shown row, so a wrong or missing name can
		// be seen at once.
		throw new AssertionError("no row " + name + " in\n" + Robo.text(list));
	}

	static void click(View row, int id) {
		row.findViewById(id).performClick();
		// The 100 ms idle lets the count, badge and total updates from the click land before the
		// caller reads them.
		Robo.idle(Duration.ofMillis(100));
	}

	private static String shown(ShopHomeActivity shop) {
		Robo.idle(Duration.ofMillis(100));
		return Robo.text(shop.getWindow().getDecorView());
	}

	@Test
	public void theShopShowsTheKitchenAndItsDishesByServiceModeAndTheCartGoesOnToTheOrder() {
		int kitchen = KitchenFixture.kitchen("13920000301", "湘味小灶");
		Robo.post("/client/kitchen/setting", "merchantId", "" + kitchen, "notice", "今日剁椒鱼头特价");
		// After the name come price, stock and the service modes offered; the totals below bear
		// this out: 2 × 48 gives ¥96.0, and a stock of 1 stops 小炒肉J16 at one.
		KitchenFixture.dish(kitchen, "剁椒鱼头J16", 48, 5, "0", "1");
		KitchenFixture.dish(kitchen, "小炒肉J16", 26, 1, "2");
		KitchenFixture.dish(kitchen, "米饭J16", 2, 100, "0", "2", "3");
		Robo.logIn("13920000302");

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopHomeActivity.class)
				.putExtra("com.talviren.kitchen.EXTRA_HOME_MERCHANT_DTO", merchantDetail(kitchen));
		ShopHomeActivity shop = Robolectric.buildActivity(ShopHomeActivity.class, intent).setup().get();
		Robo.waitFor(() -> shop.goodsList.size() == 3);
		String all = shown(shop);
		assertTrue(all, all.contains("湘味小灶") && all.contains("今日剁椒鱼头特价"));
		assertTrue(all, all.contains("剁椒鱼头J16") && all.contains("小炒肉J16") && all.contains("米饭J16"));

		// 上门送 ("0") and 上门取 ("2") each list only the dishes offered that way.
		shop.findViewById(R.id.shop_home_tab_send).performClick();
		Robo.waitFor(() -> shop.goodsList.size() == 2);
		String send = shown(shop);
		assertTrue(send, send.contains("剁椒鱼头J16") && send.contains("米饭J16") && !send.contains("小炒肉J16"));
		shop.findViewById(R.id.shop_home_tab_take).performClick();
		// The 送 and 取 lists both hold two dishes, so size alone cannot show that the reload
		// happened; the first name must also have changed to 小炒肉J16.
		Robo.waitFor(() -> shop.goodsList.size() == 2 && "小炒肉J16".equals(shop.goodsList.get(0).getName()));
		String take = shown(shop);
		assertTrue(take, take.contains("小炒肉J16") && take.contains("米饭J16") && !take.contains("剁椒鱼头J16"));
		shop.findViewById(R.id.shop_home_tab_all).performClick();
		Robo.waitFor(() -> shop.goodsList.size() == 3);
		// Its text is not checked; the call only lets the full list settle before rows are looked
		// up.
		shown(shop);

		// +/-: counts, the badge and the total follow; stock caps the count.
		click(row(shop, "剁椒鱼头J16"), R.id.add_img);
		click(row(shop, "剁椒鱼头J16"), R.id.add_img);
		assertEquals("2", ((TextView) row(shop, "剁椒鱼头J16").findViewById(R.id.num)).getText().toString());
		assertEquals("¥96.0", shop.mTotalPrice.getText().toString());
		click(row(shop, "小炒肉J16"), R.id.add_img);
		click(row(shop, "小炒肉J16"), R.id.add_img);
		// The second add on a dish with stock 1 is refused with this toast, and its count stays at
		// 1.
		assertEquals("库存不足", Robo.toast());
		assertEquals("1", ((TextView) row(shop, "小炒肉J16").findViewById(R.id.num)).getText().toString());
		assertEquals("3", shop.mTotalCount.getText().toString());
		// 96 + 26 = 122, and the badge count is 2 + 1 = 3.
		assertEquals("¥122.0", shop.mTotalPrice.getText().toString());
		click(row(shop, "剁椒鱼头J16"), R.id.reduce);
		assertEquals("1", ((TextView) row(shop, "剁椒鱼头J16").findViewById(R.id.num)).getText().toString());
		assertEquals("2", shop.mTotalCount.getText().toString());
		// One 剁椒鱼头J16 removed: the count goes 3 → 2 and the total goes 122 − 48 = 74.
		assertEquals("¥74.0", shop.mTotalPrice.getText().toString());

		shop.findViewById(R.id.palace_order).performClick();
		Robo.idle(Duration.ofMillis(100));
		// Robo.next returns the activity that the order button started.
		PlaceOrderActivity order = Robo.next(PlaceOrderActivity.class);
		Robo.idle(Duration.ofMillis(100));
		String cart = Robo.text(order.getWindow().getDecorView());
		assertTrue(cart, cart.contains("剁椒鱼头J16") && cart.contains("小炒肉J16"));
		// Only dishes with a nonzero count go on to the order, so 米饭J16 at 0 is absent; the order
		// page shows the same total with a full-width ￥ sign.
		assertFalse(cart, cart.contains("米饭J16"));
		assertEquals("￥74.0", order.mTotalPrice.getText().toString());
	}
}
