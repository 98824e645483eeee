/*
 * Exercises the seller side of orders, with the kitchen owner as current user. It covers the
 * incoming-order list with paging, its state and date filters, and opening a row into the seller's
 * detail. It ships an express order from the list's dialog or from the detail, and ships by own
 * delivery from the detail. It also checks that express shipping is refused without a number or a
 * company. Each test seeds and pays orders as the buyer, then calls Robo.keep to switch to the
 * owner before any activity starts, and checks results both on screen and in the order the backend
 * stores.
 */
package com.talviren.kitchen.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.talviren.kitchen.KitchenFixture;
import com.talviren.kitchen.R;
import com.talviren.kitchen.Robo;
import com.talviren.kitchen.dto.OrderDto;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.view.SpinnerButton;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The kitchen's incoming orders by state and date, paged; shipping by express or own delivery. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class StoreOrderActivityTest {

	@Before
	public void setUp() {
		Robo.server();
	}

	@After
	public void tearDown() {
		Robo.logOut();
	}

	@Test
	public void incomingOrdersArePagedFilteredAndOpenTheSellersDetail() {
		KitchenFixture.Kitchen kitchen = KitchenFixture.kitchen("13930000402", "东坡肉", 35, 50);
		UserDto buyer = Robo.registerAndLogin("13930000401", "secret123");
		// Nineteen unpaid orders plus the two paid ones below make 21, one more than the first
		// page holds, so the pull-up has exactly one order left to load.
		for (int i = 0; i < 19; i++) {
			KitchenFixture.order(buyer, kitchen, "0", 1);
		}
		OrderDto express = KitchenFixture.order(buyer, kitchen, "2", 2);
		KitchenFixture.pay(express);
		OrderDto delivery = KitchenFixture.order(buyer, kitchen, "1", 1);
		KitchenFixture.pay(delivery);
		// Orders are placed while the buyer is logged in; the list must then be read as the
		// kitchen's owner.
		Robo.keep(kitchen.owner, kitchen.merchant);

		// A baseline count, so only lines logged from here on are counted.
		long logged = statusLogs();
		StoreOrderActivity store = openStore();
		// onCreate and onResume each load the first page (the callback logs every order held after an answer).
		Robo.waitFor(() -> statusLogs() == logged + 40);
		assertEquals(20, store.orders.size());
		Robo.pullUp(store.listView);
		// After the pull-up 21 orders are held and the callback logs all of them again: 40 + 21 =
		// 61.
		Robo.waitFor(() -> statusLogs() == logged + 61);
		assertEquals(21, store.orders.size());

		// Only the two paid orders remain under this state.
		pick(store.stateSpinnerButton, 4); // 待发货
		Robo.waitFor(() -> store.orders.size() == 2);
		pick(store.sbDate, 1); // 今天
		// Both paid orders were made today, so the count stays at 2; the wait also checks the
		// button text, which shows that the pick has been applied.
		Robo.waitFor(() -> store.orders.size() == 2 && "今天".equals(store.sbDate.getText().toString()));
		assertEquals("待发货", store.stateSpinnerButton.getText().toString());
		Robo.idle(Duration.ofMillis(100));
		// Row 0 is the newest order, the paid one placed last.
		String newest = Robo.text(row(store, 0));
		assertTrue(newest, newest.contains("外卖派送") && newest.contains("待发货") && newest.contains("共1件"));
		// That order's row hides the ship button, while the express order's row shows it.
		assertEquals(View.GONE, row(store, 0).findViewById(R.id.confirm_delivery_btn).getVisibility());
		assertEquals(View.VISIBLE, row(store, 1).findViewById(R.id.confirm_delivery_btn).getVisibility());

		ListView list = store.listView.getRefreshableView();
		// performItemClick positions count list headers, so the header count is added to reach row
		// 1, the express order.
		list.performItemClick(row(store, 1), list.getHeaderViewsCount() + 1, 1);
		OrderDetailActivity detail = Robo.next(OrderDetailActivity.class);
		// The "enterprise" action is passed on to the detail, which then shows the seller's
		// buttons 联系买家 and 发货.
		assertEquals("enterprise", detail.action);
		assertEquals(express.getId(), detail.order.getId());
		assertEquals("联系买家", detail.mChat.getText().toString());
		assertEquals("发货", detail.pay.getText().toString());
	}

	@Test
	public void anExpressOrderShippedFromTheListIsOfferedToTheBuyerAsShipped() {
		KitchenFixture.Kitchen kitchen = KitchenFixture.kitchen("13930000412", "腊肠", 60, 50);
		UserDto buyer = Robo.registerAndLogin("13930000411", "secret123");
		OrderDto order = KitchenFixture.order(buyer, kitchen, "2", 1);
		KitchenFixture.pay(order);
		Robo.keep(kitchen.owner, kitchen.merchant);

		StoreOrderActivity store = openStore();
		Robo.waitFor(() -> store.orders.size() == 1);
		Robo.idle(Duration.ofMillis(100));
		row(store, 0).findViewById(R.id.confirm_delivery_btn).performClick();
		Dialog dialog = shipDialog();
		ListView companies = (ListView) dialog.findViewById(R.id.lv_logistics);
		// The dialog lists six carriers; the second one (index 1) is picked before the number is
		// typed.
		assertEquals(6, companies.getAdapter().getCount());
		assertTrue(Robo.text(companies).contains("圆通速递"));
		companies.performItemClick(companies.getChildAt(1), 1, 1);
		((EditText) dialog.findViewById(R.id.et_shrmentNum)).setText("YT2024");
		dialog.findViewById(R.id.sv_shrmentNum).performClick();
		// The stored status is polled until the ship request has landed; the typed number is then
		// stored as logOrderNo.
		Robo.waitFor(() -> "6".equals(KitchenFixture.stored(order).get("status").getAsString()));
		assertEquals("YT2024", KitchenFixture.stored(order).get("logOrderNo").getAsString());
		// The list's own copy of the order is updated separately from the backend, so it is waited
		// on before the row is read.
		Robo.waitFor(() -> "6".equals(store.orders.get(0).getStatus()));
		Robo.idle(Duration.ofMillis(100));
		View ship = row(store, 0).findViewById(R.id.confirm_delivery_btn);
		assertTrue(Robo.text(row(store, 0)).contains("已发货"));
		// A shipped row keeps its button but disables it.
		assertFalse(ship.isEnabled());

		// A newer paid order takes the top row on a pull down: it offers 发货 again.
		OrderDto next = KitchenFixture.order(buyer, kitchen, "2", 1);
		KitchenFixture.pay(next);
		// Pulling down reloads from the first page, so the newer order takes row 0.
		Robo.pullDown(store.listView);
		Robo.waitFor(() -> store.orders.size() == 2);
		Robo.idle(Duration.ofMillis(100));
		assertTrue(Robo.text(row(store, 0)).contains("待发货"));
		assertEquals("发货", ((android.widget.TextView) row(store, 0).findViewById(R.id.confirm_delivery_btn)).getText().toString());
		assertTrue(row(store, 0).findViewById(R.id.confirm_delivery_btn).isEnabled());

		// The buyer's detail now offers confirm receipt.
		Robo.logOut();
		// Keeping the buyer with no merchant switches to the buyer's view; KitchenFixture.current
		// gives the order as it is now stored.
		Robo.keep(buyer, null);
		OrderDetailActivity detail = OrderDetailActivityTest.open(KitchenFixture.current(order));
		assertEquals("已发货", detail.state_msg.getText().toString());
		assertEquals("确定收货", detail.pay.getText().toString());
		detail.pay.performClick();
		// Confirming receipt changes the stored status to "4".
		Robo.waitFor(() -> "4".equals(KitchenFixture.stored(order).get("status").getAsString()));
	}

	@Test
	public void theSellersDetailShipsByOwnDeliveryOrByExpress() {
		KitchenFixture.Kitchen kitchen = KitchenFixture.kitchen("13930000422", "酸菜鱼", 48, 50);
		UserDto buyer = Robo.registerAndLogin("13930000421", "secret123");
		OrderDto delivery = KitchenFixture.order(buyer, kitchen, "1", 1);
		KitchenFixture.pay(delivery);
		OrderDto express = KitchenFixture.order(buyer, kitchen, "2", 1);
		KitchenFixture.pay(express);
		Robo.keep(kitchen.owner, kitchen.merchant);

		OrderDetailActivity own = openSellers(KitchenFixture.current(delivery));
		// The own-delivery order opens no dialog; one tap on pay ships it, and afterwards the
		// button is hidden.
		own.pay.performClick();
		Robo.waitFor(() -> "6".equals(KitchenFixture.stored(delivery).get("status").getAsString()));
		Robo.waitFor(() -> "已发货".equals(own.state_msg.getText().toString()));
		assertEquals(View.GONE, own.pay.getVisibility());

		OrderDetailActivity byExpress = openSellers(KitchenFixture.current(express));
		byExpress.pay.performClick();
		Dialog dialog = shipDialog();
		// The detail's dialog uses its own ids (lv_content, edt_sheet, tx_confirm), which differ
		// from those of the list's dialog.
		ListView companies = (ListView) dialog.findViewById(R.id.lv_content);
		companies.performItemClick(companies.getChildAt(0), 0, 0);
		((EditText) dialog.findViewById(R.id.edt_sheet)).setText("SF778899");
		dialog.findViewById(R.id.tx_confirm).performClick();
		Robo.waitFor(() -> "6".equals(KitchenFixture.stored(express).get("status").getAsString()));
		assertEquals("SF778899", KitchenFixture.stored(express).get("logOrderNo").getAsString());
		Robo.waitFor(() -> "已发货".equals(byExpress.state_msg.getText().toString()));
		assertEquals(View.GONE, byExpress.pay.getVisibility());
	}

	@Test
	public void shippingByExpressNeedsANumberAndACompany() {
		KitchenFixture.Kitchen kitchen = KitchenFixture.kitchen("13930000432", "卤鸭", 55, 50);
		UserDto buyer = Robo.registerAndLogin("13930000431", "secret123");
		OrderDto order = KitchenFixture.order(buyer, kitchen, "2", 1);
		KitchenFixture.pay(order);
		Robo.keep(kitchen.owner, kitchen.merchant);

		StoreOrderActivity store = openStore();
		Robo.waitFor(() -> store.orders.size() == 1);
		Robo.idle(Duration.ofMillis(100));
		row(store, 0).findViewById(R.id.confirm_delivery_btn).performClick();
		Dialog dialog = shipDialog();
		ListView companies = (ListView) dialog.findViewById(R.id.lv_logistics);
		companies.performItemClick(companies.getChildAt(0), 0, 0);
		// A company is picked but the number is left empty, so the confirm is refused with 请填写订单号.
		dialog.findViewById(R.id.sv_shrmentNum).performClick();
		Robo.idle(Duration.ofMillis(500));
		assertEquals("请填写订单号", Robo.toast().trim());

		// The button is pressed again to get a fresh dialog, this time with a number but no
		// company picked.
		row(store, 0).findViewById(R.id.confirm_delivery_btn).performClick();
		dialog = shipDialog();
		((EditText) dialog.findViewById(R.id.et_shrmentNum)).setText("ZT1");
		dialog.findViewById(R.id.sv_shrmentNum).performClick();
		Robo.idle(Duration.ofMillis(500));
		assertEquals("请选择物流公司", Robo.toast().trim());
		// The stored status is still "3", so neither refused attempt shipped the order.
		assertEquals("3", KitchenFixture.stored(order).get("status").getAsString());
	}

	/** The dashboard's 订单 row (KitchenLoginFragment): action "enterprise". */
	private static StoreOrderActivity openStore() {
		// setup runs create through resume, so the first page is requested twice, which is where
		// the 40 log lines come from.
		return Robolectric.buildActivity(StoreOrderActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), StoreOrderActivity.class).setAction("enterprise")).setup().get();
	}

	/** The seller's detail as StoreOrderActivity opens it. */
	private static OrderDetailActivity openSellers(OrderDto order) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).setAction("enterprise")
				.putExtra("com.talviren.kitchen.EXTRA_ORDER_DTO", order);
		OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
		Robo.idle(Duration.ofMillis(100));
		return detail;
	}

	/** Waits for the company list to load and gives the shipping dialog it opens. */
	private static Dialog shipDialog() {
		// The latest dialog is remembered first, so the wait ends only on a newly created dialog
		// that is showing; that dialog appears once the company list has loaded.
		Dialog before = ShadowDialog.getLatestDialog();
		Robo.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
		Robo.idle(Duration.ofMillis(100));
		return ShadowDialog.getLatestDialog();
	}

	/** Picks an item of a SpinnerButton's drop-down as a user would. */
	private static void pick(SpinnerButton spinner, int index) {
		spinner.performClick();
		Robo.idle(Duration.ofMillis(100));
		// The drop-down is a popup whose content's first child is the ListView; the index counts
		// from the first shown item.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView items = (ListView) ((ViewGroup) popup.getContentView()).getChildAt(0);
		items.getChildAt(index).findViewById(R.id.spinner_dropdown_item_textview).performClick();
		Robo.idle(Duration.ofMillis(100));
	}

	private static long statusLogs() {
		// Each answer logs one such line per order held, so this count shows how many orders the
		// loads have delivered.
		return ShadowLog.getLogsForTag("StoreOrderActivity").stream().filter(l -> l.msg.startsWith("orderInfo.getStatus()")).count();
	}

	private static View row(StoreOrderActivity store, int index) {
		ListView list = store.listView.getRefreshableView();
		// getChildAt counts from the first visible row, so the header count is added and the first
		// visible position is taken off; a row outside the view gives null.
		return list.getChildAt(list.getHeaderViewsCount() + index - list.getFirstVisiblePosition());
	}
}
