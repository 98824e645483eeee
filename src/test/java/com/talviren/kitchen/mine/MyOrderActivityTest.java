package com.talviren.kitchen.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.talviren.kitchen.KitchenFixture;
import com.talviren.kitchen.Robo;
import com.talviren.kitchen.dto.OrderDto;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.order.OrderDetailActivity;

import java.time.Duration;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** My orders from the mine tab, paged by 8, and the "to evaluate" view. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {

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
	public void myOrdersArePagedByEightAndATapOpensTheBuyersDetail() {
		// The app's date picker sets the process to GMT+8: list times must still read as now.
		TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
		KitchenFixture.Kitchen kitchen = KitchenFixture.kitchen("13930000102", "红烧肉", 12, 50);
		UserDto buyer = Robo.registerAndLogin("13930000101", "secret123");
		for (int i = 0; i < 9; i++) {
			KitchenFixture.order(buyer, kitchen, "0", 1);
		}
		OrderDto newest = KitchenFixture.order(buyer, kitchen, "2", 2);
		Robo.keep(buyer, null);

		long answered = answers();
		// MineFragment's 订单 row: an intent without action.
		MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class)).setup().get();
		// onCreate and onResume each load the first page: both answers are in before the pull.
		Robo.waitFor(() -> answers() == answered + 2);
		assertEquals(8, activity.orders.size());
		Robo.idle(Duration.ofMillis(100));
		String first = Robo.text(row(activity, 0));
		assertTrue(first, first.contains("快递配送") && first.contains("待付款") && first.contains("共2件")
				&& first.contains("合计：¥24.00") && first.contains("刚刚"));

		// Pull up: the next page starts at 8.
		Robo.pullUp(activity.mListView);
		Robo.waitFor(() -> answers() == answered + 3);
		assertEquals(10, activity.orders.size());
		assertEquals(10, activity.adapter.getCount());

		ListView list = activity.mListView.getRefreshableView();
		int headers = list.getHeaderViewsCount();
		list.performItemClick(row(activity, 0), headers, 0);
		OrderDetailActivity detail = Robo.next(OrderDetailActivity.class);
		assertEquals("personal", detail.getIntent().getAction());
		assertEquals(newest.getOrderId(), detail.getIntent().<OrderDto>getParcelableExtra("com.talviren.kitchen.EXTRA_ORDER_DTO").getOrderId());
	}

	@Test
	public void theToEvaluateViewListsOnlyReceivedOrders() {
		KitchenFixture.Kitchen kitchen = KitchenFixture.kitchen("13930000112", "糖醋排骨", 30, 50);
		UserDto buyer = Robo.registerAndLogin("13930000111", "secret123");
		KitchenFixture.order(buyer, kitchen, "0", 1);
		OrderDto paid = KitchenFixture.order(buyer, kitchen, "0", 1);
		KitchenFixture.pay(paid);
		OrderDto received = KitchenFixture.order(buyer, kitchen, "1", 3);
		KitchenFixture.pay(received);
		KitchenFixture.ship(kitchen, received);
		Robo.post("/client/goods/order/submit", "orderId", received.getId(), "userId", buyer.getId());
		Robo.keep(buyer, null);

		// MineFragment's 待评价 row.
		MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).setAction("no_evaluate_order")).setup().get();
		Robo.waitFor(() -> activity.orders.size() == 1);
		Robo.idle(Duration.ofMillis(100));
		assertEquals(received.getId(), activity.orders.get(0).getId());
		String shown = Robo.text(row(activity, 0));
		assertTrue(shown, shown.contains("已收货") && shown.contains("商家配送") && shown.contains("共3件"));
	}

	/** How many order-list answers MyOrderActivity took in (its callback logs each). */
	private static long answers() {
		return ShadowLog.getLogsForTag("MyOrderActivity").stream().filter(l -> l.msg.startsWith("获取用户订单列表成功")).count();
	}

	/** The row view the list shows for an order (after its pull-to-refresh header). */
	private static View row(MyOrderActivity activity, int index) {
		ListView list = activity.mListView.getRefreshableView();
		return list.getChildAt(list.getHeaderViewsCount() + index - list.getFirstVisiblePosition());
	}
}
