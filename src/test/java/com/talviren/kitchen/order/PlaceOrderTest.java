/*
 * Robolectric tests of placing an order. The first goes from a goods detail through the shop
 * page's cart to PlaceOrderActivity, chooses the way and the address in child screens, sets a time
 * and a remark, then checks the stored order and the detail that opens. The second shows that a
 * missing time or a missing address stores no order. Each child screen started for a result is
 * built with startedForResult and answered with returnResult, in that order, as the system would.
 * The static helpers are also called from PayTest. The default zone is saved in setUp and restored
 * in tearDown.
 */
package com.talviren.kitchen.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TimePicker;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talviren.kitchen.KitchenFixture;
import com.talviren.kitchen.R;
import com.talviren.kitchen.Robo;
import com.talviren.kitchen.dto.CardItem;
import com.talviren.kitchen.dto.GoodsDto;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.mine.ShoppingAddressActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** An order is placed with its way, address, time and remark; a missing time or address stops it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class PlaceOrderTest {

	/**
	 * The default zone as each test starts.
	 */
	private TimeZone zone;

	@Before
	public void setUp() {
		Robo.server();
		zone = TimeZone.getDefault();
	}

	@After
	public void tearDown() {
		Robo.logOut();
		// DateTimePicker sets the process's zone to GMT+8: later test classes get the zone they started with.
		TimeZone.setDefault(zone);
	}

	/** Starts the activity the parent started for a result, as the system would. */
	static <T extends Activity> T startedForResult(Activity parent, Class<T> type) {
		// Idles first so the parent's start request has been made. peek leaves the intent queued
		// for returnResult, and the assert fails if a different screen was requested.
		Robo.idle(Duration.ofMillis(100));
		Intent intent = shadowOf(parent).peekNextStartedActivityForResult().intent;
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Hands the finished child's result back to the parent, as the system would. */
	static void returnResult(Activity parent, Activity child) {
		// Takes the parent's queued request and delivers the child's result code and intent
		// through receiveResult, which runs the parent's onActivityResult. It also pops the
		// application's next started intent, so that intent is not found again by later checks.
		// Call it only once the child has finished.
		assertTrue(child.isFinishing());
		Intent request = shadowOf(parent).getNextStartedActivityForResult().intent;
		shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		shadowOf(parent).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
		Robo.idle(Duration.ofMillis(100));
	}

	/** Picks the date and then the time in the app's DateTimePicker dialogs, confirming each with 设置. */
	static void pickTime(PlaceOrderActivity order, Calendar when) {
		// The time dialog opens only after the date dialog is confirmed, so the latest dialog is
		// read a second time.
		order.findViewById(R.id.date_pick).performClick();
		Robo.idle(Duration.ofMillis(100));
		Dialog dates = ShadowDialog.getLatestDialog();
		// updateDate takes a zero-based month, which is what Calendar.MONTH gives, so the value is
		// passed as is.
		assertTrue(dates.isShowing());
		((DatePicker) dates.findViewById(R.id.datepicker)).updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH),
				when.get(Calendar.DAY_OF_MONTH));
		((android.support.v7.app.AlertDialog) dates).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Robo.idle(Duration.ofMillis(100));
		Dialog times = ShadowDialog.getLatestDialog();
		TimePicker time = times.findViewById(R.id.timepicker);
		// HOUR_OF_DAY runs from 0 to 23, the range setHour expects.
		time.setHour(when.get(Calendar.HOUR_OF_DAY));
		time.setMinute(when.get(Calendar.MINUTE));
		((android.support.v7.app.AlertDialog) times).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Robo.idle(Duration.ofMillis(100));
	}

	/** The buyer's orders in the backend replacement. */
	static int ordersOf(int userId) {
		// Counts every stored order whose userId matches; 0 means nothing was placed for that
		// buyer.
		int n = 0;
		for (JsonObject o : Robo.server().orders()) {
			n += o.get("userId").getAsInt() == userId ? 1 : 0;
		}
		return n;
	}

	static void address(UserDto buyer, String street) {
		// Saves an address in Huangpu, Shanghai at 31.23, 121.47 for the buyer, with the given
		// street.
		Robo.post("/client/user/address/add", "id", "" + buyer.getId(), "name", "李小姐", "phone", buyer.getPhone(),
				"province", "上海市", "city", "上海市", "area", "黄浦区", "address", street, "latitude", "31.23", "longtitude", "121.47");
	}

	/** PlaceOrderActivity with the cart as the shop page hands it on (goods id -> goods and count). */
	static PlaceOrderActivity placeOrder(GoodsDto goods, int count) {
		// A single cart entry keyed by goods id. HashMap is Serializable, so the cart can travel
		// as an intent extra.
		HashMap<Integer, CardItem> cart = new HashMap<Integer, CardItem>();
		cart.put(goods.getId(), new CardItem(goods, count));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaceOrderActivity.class)
				.putExtra("com.talviren.kitchen.EXTRA_GOODS_COUNT_DTO", cart);
		// The short idle lets the order screen's startup work run.
		PlaceOrderActivity order = Robolectric.buildActivity(PlaceOrderActivity.class, intent).setup().get();
		Robo.idle(Duration.ofMillis(100));
		return order;
	}

	@Test
	public void theOrderIsPlacedUnpaidWithItsWayAddressTimeAndRemarkAndTheDetailOpens() {
		int kitchen = KitchenFixture.kitchen("13920000401", "粤式小厨");
		int chicken = KitchenFixture.dish(kitchen, "白切鸡J17", 58, 10, "0", "1");
		KitchenFixture.dish(kitchen, "例汤J17", 12, 10, "0");
		UserDto buyer = Robo.logIn("13920000402");
		// Two saved addresses. The way screen first shows 淮海中路300号, and the test then switches to
		// 人民大道200号.
		address(buyer, "人民大道200号");
		address(buyer, "淮海中路300号");

		// Goods detail (from the goods list) → 我要购买 → the shop page with the dish in the cart.
		Intent detailIntent = new Intent(RuntimeEnvironment.getApplication(), FoodsDetailActivity.class).setAction("FoodsListActivity")
				.putExtra("com.talviren.kitchen.EXTRA_ORDER_GOODS_DTO", KitchenFixture.detail(chicken, buyer.getId()));
		FoodsDetailActivity detail = Robolectric.buildActivity(FoodsDetailActivity.class, detailIntent).setup().get();
		// On a detail opened with the action FoodsListActivity, 我要购买 opens the kitchen's shop
		// page.
		detail.findViewById(R.id.want_to_buy).performClick();
		Robo.idle(Duration.ofMillis(100));
		ShopHomeActivity shop = Robo.next(ShopHomeActivity.class);
		Robo.waitFor(() -> shop.goodsList.size() == 2);
		Robo.idle(Duration.ofMillis(100));
		// The detail already puts one 白切鸡 in the cart. One more, plus one 例汤, gives 2 × 58 + 12 =
		// 128.
		ShopHomeTest.click(ShopHomeTest.row(shop, "白切鸡J17"), R.id.add_img);
		ShopHomeTest.click(ShopHomeTest.row(shop, "例汤J17"), R.id.add_img);
		assertEquals("¥128.0", shop.mTotalPrice.getText().toString());
		shop.findViewById(R.id.palace_order).performClick();
		Robo.idle(Duration.ofMillis(100));
		PlaceOrderActivity order = Robo.next(PlaceOrderActivity.class);
		Robo.idle(Duration.ofMillis(100));

		// The way: 配送, to the address picked from the saved ones (the nearest is shown first).
		order.findViewById(R.id.left).performClick();
		DiliveryWayActivity way = startedForResult(order, DiliveryWayActivity.class);
		Robo.waitFor(() -> way.mDeliveryAddress.getText().toString().contains("淮海中路300号"));
		way.mSendSelect.performClick();
		// The address list is started from the way screen, not from the order screen.
		ShoppingAddressActivity addresses = startedForResult(way, ShoppingAddressActivity.class);
		ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) addresses.findViewById(R.id.listview)).getRefreshableView();
		Robo.waitFor(() -> Robo.text(list).contains("人民大道200号"));
		Robo.idle(Duration.ofMillis(100));
		// Finds the visible row holding 人民大道200号. getPositionForView counts the list's header, so
		// the click reaches the right item.
		View row = null;
		for (int i = 0; i < list.getChildCount(); i++) {
			if (Robo.text(list.getChildAt(i)).contains("人民大道200号")) {
				row = list.getChildAt(i);
			}
		}
		int position = list.getPositionForView(row);
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
		// Results go back innermost first: the addresses answer the way screen, then the way
		// screen answers the order.
		returnResult(way, addresses);
		returnResult(order, way);
		assertEquals("配送", order.mDeliWay.getText().toString());
		assertTrue(order.mAddress.getText().toString().contains("人民大道200号"));
		// Opening the way picker again and going back keeps the way and the goods it lets be ordered.
		order.findViewById(R.id.left).performClick();
		DiliveryWayActivity again = startedForResult(order, DiliveryWayActivity.class);
		// Leaving with back must keep 配送 and the goods in the cart, as the order stored below
		// shows.
		again.onBackPressed();
		returnResult(order, again);

		// The time, from the picker: tomorrow 18:30.
		Calendar when = Calendar.getInstance();
		when.add(Calendar.DAY_OF_MONTH, 1);
		when.set(Calendar.HOUR_OF_DAY, 18);
		when.set(Calendar.MINUTE, 30);
		pickTime(order, when);
		// Calendar months start at 0, hence the +1. The button shows the two dashes replaced by 年
		// and 月, with 日 added, and the month and day zero-padded.
		String day = String.format("%d-%02d-%02d", when.get(Calendar.YEAR), when.get(Calendar.MONTH) + 1, when.get(Calendar.DAY_OF_MONTH));
		assertEquals(day.replaceFirst("-", "年").replaceFirst("-", "月") + "日 18:30", order.date_pick.getText().toString());

		order.mMyRequest.setText("少放辣，六点半送到");
		// Minute stamps taken before the click and after the detail opens. The shown order time
		// must equal one of them, which allows for the minute changing in between.
		String before = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
		order.findViewById(R.id.sure).performClick();
		Robo.waitFor(order::isFinishing);
		OrderDetailActivity shown = Robo.next(OrderDetailActivity.class);
		String after = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
		Robo.idle(Duration.ofMillis(100));

		List<JsonObject> all = Robo.server().orders();
		// The newest stored order is the last in the list.
		JsonObject stored = all.get(all.size() - 1);
		assertEquals(buyer.getId().intValue(), stored.get("userId").getAsInt());
		// Status 2 right after placing, the value PayTest also starts from; mode 1 goes with 配送.
		assertEquals("2", stored.get("status").getAsString());
		assertEquals("1", stored.get("mode").getAsString());
		assertEquals("人民大道200号", stored.get("address").getAsString());
		assertEquals("少放辣，六点半送到", stored.get("myRequest").getAsString());
		// 128 = 2 × 58 + 1 × 12, the same total the shop page showed.
		assertEquals(128.0, stored.get("allPrice").getAsDouble(), 0.001);
		JsonArray lines = stored.getAsJsonArray("goodsCount");
		assertEquals(2, lines.size());
		for (int i = 0; i < lines.size(); i++) {
			JsonObject line = lines.get(i).getAsJsonObject();
			boolean isChicken = "白切鸡J17".equals(line.get("goodsName").getAsString());
			assertEquals(isChicken ? 2 : 1, line.get("count").getAsInt());
			assertEquals(isChicken ? 58.0 : 12.0, line.get("price").getAsDouble(), 0.001);
		}

		// The detail shows the order as the buyer placed it, at the time it was placed.
		String text = Robo.text(shown.getWindow().getDecorView());
		// The picked time appears in the detail as yyyy-MM-dd HH:mm.
		assertTrue(text, text.contains(day + " 18:30"));
		assertTrue(text, text.contains(before) || text.contains(after));
		assertTrue(text, text.contains("少放辣，六点半送到"));
	}

	@Test
	public void withoutATimeOrWithoutAnAddressNoOrderIsPlaced() {
		int kitchen = KitchenFixture.kitchen("13920000411", "北方面馆");
		int noodles = KitchenFixture.dish(kitchen, "炸酱面J17", 22, 10, "0", "2");
		UserDto buyer = Robo.logIn("13920000412");
		GoodsDto goods = KitchenFixture.detail(noodles, buyer.getId());

		// 自提 chosen, no time picked.
		PlaceOrderActivity order = placeOrder(goods, 1);
		order.findViewById(R.id.left).performClick();
		DiliveryWayActivity way = startedForResult(order, DiliveryWayActivity.class);
		way.mSelfGetView.performClick();
		returnResult(order, way);
		order.mMyRequest.setText("自己来取");
		order.findViewById(R.id.sure).performClick();
		// The longer idle lets the refusal toast appear before it is read.
		Robo.idle(Duration.ofMillis(300));
		assertEquals("请选择时间", Robo.toast());
		assertEquals(0, ordersOf(buyer.getId()));

		// 配送 chosen with no saved address, time picked: the backend refuses it.
		order = placeOrder(goods, 1);
		order.findViewById(R.id.left).performClick();
		way = startedForResult(order, DiliveryWayActivity.class);
		// A longer idle before choosing 配送, so the way screen's startup work has finished.
		Robo.idle(Duration.ofMillis(500));
		way.mDelLayout.performClick();
		returnResult(order, way);
		Calendar when = Calendar.getInstance();
		when.add(Calendar.DAY_OF_MONTH, 1);
		pickTime(order, when);
		order.mMyRequest.setText("送到楼下");
		order.findViewById(R.id.sure).performClick();
		Robo.waitFor(() -> "请选择收货地址".equals(Robo.toast()));
		// The order screen stays open and no order is stored for the buyer.
		assertTrue(!order.isFinishing());
		assertEquals(0, ordersOf(buyer.getId()));
	}
}
