/*
 * Robolectric tests of the buyer's order detail across three order lives: an unpaid order
 * cancelled and then deleted, a shipped order confirmed as received, and a rated order that can
 * only be deleted. The shipped test also checks that the logistics and shop links open the right
 * screens. Orders are created and moved on through KitchenFixture and direct Robo.post calls, then
 * opened with the static open helper. Every check compares the screen with the stored order. The
 * default time zone is saved in setUp and restored in tearDown, because one test changes it.
 */
package com.talviren.kitchen.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.talviren.kitchen.KitchenFixture;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.Robo;
import com.talviren.kitchen.dto.OrderDto;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.mine.MyOrderActivity;
import com.talviren.kitchen.web.WikiActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The buyer follows an order: status, goods and prices; cancel, confirm receipt, delete, logistics. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

	/**
	 * The default zone as each test starts, restored afterwards so a zone set during a test never
	 * reaches later tests.
	 */
	private TimeZone zone;

	@Before
	public void setUp() {
		Robo.server();
		zone = TimeZone.getDefault();
	}

	@After
	public void tearDown() {
		TimeZone.setDefault(zone);
		Robo.logOut();
	}

	@Test
	public void anUnpaidOrderIsCancelledThenDeleted() throws Exception {
		// The app's date picker sets the process to GMT+8: the order time and the countdown must still be right.
		TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
		// One dish at 15 with stock 20. The order of 2 gives the ¥15.0 line price and the ¥30.0
		// total checked below.
		KitchenFixture.Kitchen kitchen = KitchenFixture.kitchen("13930000202", "宫保鸡丁", 15, 20);
		UserDto buyer = Robo.registerAndLogin("13930000201", "secret123");
		OrderDto order = KitchenFixture.order(buyer, kitchen, "1", 2);
		Robo.keep(buyer, null);

		OrderDetailActivity detail = open(order);
		String shown = Robo.text(detail.getWindow().getDecorView());
		// The countdown must read 29 minutes, since the order was placed moments ago.
		for (String s : new String[] {"待付款", "未支付", "宫保鸡丁", "共2件", "¥15.0", "¥30.0", "配送费", "收货人", "配送地址", "少放辣", "取消订单", "付款",
				"请在29分钟内完成付款"}) {
			assertTrue(s + " in\n" + shown, shown.contains(s));
		}
		// Takes the placed-order text before " 配送" and parses it in the current default zone,
		// GMT+8 here. It must lie within a minute of now, so a shown time shifted by the zone
		// change fails.
		long placed = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(Robo.text(detail.mPlaceOrder).trim().split(" 配送")[0]).getTime();
		assertTrue(Math.abs(System.currentTimeMillis() - placed) < 60000);

		detail.cancel.performClick();
		Robo.idle(Duration.ofMillis(100));
		AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("确定要取消该订单吗？", shadowOf(confirm).getMessage().toString());
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Waits on the stored status first, then on the button becoming 删除订单, because the screen
		// changes only after the server answers.
		Robo.waitFor(() -> "1".equals(KitchenFixture.stored(order).get("status").getAsString()));
		Robo.waitFor(() -> "删除订单".equals(detail.pay.getText().toString()));
		assertEquals("您已取消订单", detail.state_msg.getText().toString());
		assertEquals("订单已取消", Robo.toast().trim());
		// Cancelling must leave the dish's stock at the 20 it was created with.
		assertEquals(20, Robo.server().goods().stream().filter(g -> g.get("id").getAsInt() == kitchen.goodsId)
				.findFirst().get().get("stock").getAsInt());

		// The buyer's list agrees.
		MyOrderActivity list = Robolectric.buildActivity(MyOrderActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class)).setup().get();
		Robo.waitFor(() -> Robo.text(list.getWindow().getDecorView()).contains("已取消"));

		// The same button now deletes. Afterwards the stored status is still 1, yet the buyer's
		// order list comes back empty.
		detail.pay.performClick();
		Robo.waitFor(detail::isFinishing);
		assertEquals("订单已删除", Robo.toast().trim());
		assertEquals("1", KitchenFixture.stored(order).get("status").getAsString());
		JsonObject mine = Robo.post("/client/user/order/", "userId", buyer.getId(), "start", 0, "limit", 8);
		assertEquals(0, mine.getAsJsonArray("orderList").size());
	}

	@Test
	public void aShippedExpressOrderShowsLogisticsAndIsConfirmedReceived() {
		KitchenFixture.Kitchen kitchen = KitchenFixture.kitchen("13930000212", "酱牛肉", 40, 20);
		UserDto buyer = Robo.registerAndLogin("13930000211", "secret123");
		OrderDto order = KitchenFixture.order(buyer, kitchen, "2", 1);
		// The order is paid and shipped after creation, so it is reread with
		// KitchenFixture.current; the object returned at creation would show the old state.
		KitchenFixture.pay(order);
		KitchenFixture.ship(kitchen, order);
		Robo.keep(buyer, null);

		OrderDetailActivity detail = open(KitchenFixture.current(order));
		assertEquals("已发货", detail.state_msg.getText().toString());
		assertEquals("查看物流", detail.cancel.getText().toString());
		assertEquals("确定收货", detail.pay.getText().toString());

		detail.cancel.performClick();
		Robo.idle(Duration.ofMillis(100));
		// getNextStartedActivity removes this intent from the queue, so the shop check below sees
		// only the logo's intent.
		Intent logistics = shadowOf(detail).getNextStartedActivity();
		assertEquals(WikiActivity.class.getName(), logistics.getComponent().getClassName());
		assertEquals("OrderDetailActivity", logistics.getAction());
		assertEquals("SF1001", logistics.getStringExtra("com.talviren.kitchen.EXTRA_ORDER_NUMBER"));

		// The kitchen's logo opens its shop.
		detail.mHeadImg.performClick();
		// The shop start is waited for with peek, which leaves the intent queued, and only then
		// taken.
		Robo.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
		Intent shop = shadowOf(detail).getNextStartedActivity();
		assertEquals(ShopHomeActivity.class.getName(), shop.getComponent().getClassName());
		assertEquals(kitchen.merchant.getId(), shop.<MerchantDto>getParcelableExtra("com.talviren.kitchen.EXTRA_HOME_MERCHANT_DTO").getId());

		Robo.idle(Duration.ofMillis(100));
		detail.pay.performClick();
		// Confirming receipt moves the stored status to 4 and turns the button into 去评价, whose
		// click below opens EvaluationActivity.
		Robo.waitFor(() -> "4".equals(KitchenFixture.stored(order).get("status").getAsString()));
		Robo.waitFor(() -> "去评价".equals(detail.pay.getText().toString()));
		assertEquals("已收货", detail.state_msg.getText().toString());
		assertEquals("已确认收货", Robo.toast().trim());

		Robo.idle(Duration.ofMillis(100));
		detail.pay.performClick();
		Robo.idle(Duration.ofMillis(100));
		Intent rate = shadowOf(detail).getNextStartedActivity();
		assertEquals(EvaluationActivity.class.getName(), rate.getComponent().getClassName());
	}

	@Test
	public void aRatedOrderIsDeletedNotCancelled() {
		KitchenFixture.Kitchen kitchen = KitchenFixture.kitchen("13930000222", "小笼包", 18, 20);
		UserDto buyer = Robo.registerAndLogin("13930000221", "secret123");
		OrderDto order = KitchenFixture.order(buyer, kitchen, "0", 1);
		KitchenFixture.pay(order);
		KitchenFixture.ship(kitchen, order);
		// Receipt and rating are posted straight to the server, so the order is already rated when
		// the detail opens.
		Robo.post("/client/goods/order/submit", "orderId", order.getId(), "userId", buyer.getId());
		Robo.post("/client/goods/order/comment", "orderId", order.getId(), "userId", buyer.getId(),
				"goodsId", kitchen.goodsId, "level", 5, "comment", "");
		Robo.keep(buyer, null);

		OrderDetailActivity detail = open(KitchenFixture.current(order));
		assertEquals("已评价", detail.order_state.getText().toString());
		assertEquals("删除订单", detail.pay.getText().toString());
		detail.pay.performClick();
		Robo.waitFor(detail::isFinishing);
		// Deleting a rated order leaves the stored status at 0 and drops the order from the
		// buyer's list.
		assertEquals("0", KitchenFixture.stored(order).get("status").getAsString());
		assertFalse(Robo.post("/client/user/order/", "userId", buyer.getId(), "start", 0, "limit", 8)
				.toString().contains(order.getOrderId()));
	}

	/** Opens the buyer's detail as MyOrderActivity does. */
	static OrderDetailActivity open(OrderDto order) {
		// The order goes under the EXTRA_ORDER_DTO key with the action personal.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
				.putExtra("com.talviren.kitchen.EXTRA_ORDER_DTO", order).setAction("personal");
		OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
		// The idle lets the detail's startup work run before the caller reads the screen.
		Robo.idle(Duration.ofMillis(100));
		return detail;
	}
}
