/*
 * Opens an existing dish for editing and drives each detail screen reached from CateAddActivity:
 * introduction, service and stock, shelf life, and delivery terms. It checks the goods fields
 * saved on the test server and that reopening each screen shows them again. openToEdit reaches the
 * edit screen through the dish list's dialog, and open taps a row and takes the activity it
 * started. KitchenFixture.answer returns each screen's result so the add screen marks that row as
 * selected. The second test checks the refusals for a missing service way, empty stock and a
 * missing storage way.
 */
package com.talviren.kitchen.enter.cate;

import static com.talviren.kitchen.Robo.click;
import static com.talviren.kitchen.Robo.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.talviren.kitchen.KitchenFixture;
import com.talviren.kitchen.R;
import com.talviren.kitchen.Robo;
import com.talviren.kitchen.api.ApiClient;
import com.talviren.kitchen.db.MerchantManager;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.resp.MerchantInfoResponse;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A dish's details from its edit screen: introduction (+ preview), service ways / stock / same-city express,
 * storage / shelf life / tasting days, delivery terms; each saved and shown again when reopened.
 */
@RunWith(RobolectricTestRunner.class)
public class DishDetailsTest {

	@Before
	public void setUp() {
		Robo.server();
	}

	@After
	public void tearDown() {
		Robo.logOut();
	}

	@Test
	public void eachDetailScreenSavesAndShowsTheSavedValuesAgain() {
		MerchantDto merchant = KitchenFixture.openKitchen("13970000021");
		int goodsId = KitchenFixture.dish(merchant, 101, "红烧肉", 30).getId();
		// The delivery fees are set through the API and the returned merchant is stored with
		// MerchantManager before the edit screen opens. The screens below then show "5.00" as
		// ¥5.00 and "8.00" as ¥8.00.
		Robo.Answer<MerchantInfoResponse> delivery = new Robo.Answer<>(Robo.host(), MerchantInfoResponse.class);
		ApiClient.getInstance().setDeliveryFee(merchant.getId(), "南京东路1号", "2.00", 3.5, "黄浦区内", "11点到13点", "5.00",
				"30.00", "100.00", "8.00", "200.00", delivery);
		Robo.waitFor(() -> delivery.finished);
		new MerchantManager(RuntimeEnvironment.getApplication()).saveMerchant(delivery.success.getMerchantDto());
		CateAddActivity add = openToEdit();

		// Introduction: 食材说明.
		CateIntroActivity intro = open(add, R.id.cate_foods_introduce_layout, CateIntroActivity.class);
		// The food-state option is tapped before typing, and again after reopening, before et is
		// read back.
		click(intro, R.id.cate_intro_food_state);
		intro.et.setText("五花肉、冰糖");
		click(intro, R.id.save_tv);
		Robo.waitFor(intro::isFinishing);
		assertEquals("五花肉、冰糖", goods(goodsId).get("instruction").getAsString());
		intro = open(add, R.id.cate_foods_introduce_layout, CateIntroActivity.class);
		click(intro, R.id.cate_intro_food_state);
		assertEquals("五花肉、冰糖", intro.et.getText().toString());

		// Service ways, stock and same-city express.
		CateOtherActivity reserve = open(add, R.id.cate_foods_reserve_layout, CateOtherActivity.class);
		assertEquals("服务及配送方式", reserve.tvTitle.getText().toString());
		assertEquals("¥5.00", reserve.mDelMoney.getText().toString());
		reserve.mSpinner.performClick();
		Dialog ways = ShadowDialog.getLatestDialog();
		ListView choices = (ListView) ways.findViewById(R.id.dialog_listView);
		// Picks rows 0 and 2 of the choice dialog. Tapping the dialog title closes it and writes
		// both labels, joined by a comma, into mSpinner.
		choices.performItemClick(null, 0, 0);
		choices.performItemClick(null, 2, 2);
		ways.findViewById(R.id.dialog_title).performClick();
		assertEquals("上门送,上门取", reserve.mSpinner.getText().toString());
		reserve.mCount.setText("12");
		// The express switch is toggled by a down/up touch pair from tap rather than performClick.
		tap(reserve.mExpress);
		assertTrue(reserve.mExpress.isOn());
		click(reserve, R.id.save_tv);
		Robo.waitFor(reserve::isFinishing);
		JsonObject saved = goods(goodsId);
		assertEquals(12, saved.get("stock").getAsInt());
		// Rows 0 and 2 are stored as type strings "0" and "2" in addressType, and the switched-on
		// express as send type "1".
		assertEquals("[{\"type\":\"0\"},{\"type\":\"2\"}]", saved.get("addressType").toString());
		assertEquals("[{\"type\":\"1\"}]", saved.get("send").toString());
		KitchenFixture.answer(add, reserve);
		assertEquals(add.getString(R.string.cate_foods_selected), add.mReserve.getText().toString());
		reserve = open(add, R.id.cate_foods_reserve_layout, CateOtherActivity.class);
		assertEquals("12", reserve.mCount.getText().toString());
		// On reopening, the spinner shows a label built from the saved data, which differs from
		// the label shown right after picking.
		assertEquals("商家配送/自取", reserve.mSpinner.getText().toString());
		assertTrue(reserve.mExpress.isOn());

		// Storage way, shelf life and tasting days.
		CateOtherActivity shelf = open(add, R.id.cate_foods_shelf_layout, CateOtherActivity.class);
		assertEquals("保质期", shelf.tvTitle.getText().toString());
		click(shelf, R.id.save_way);
		Dialog way = ShadowDialog.getLatestDialog();
		((EditText) way.findViewById(R.id.etName)).setText("冷藏");
		// Confirming the storage-way dialog closes it, and the value is saved as hold.
		way.findViewById(R.id.tvConfirm).performClick();
		assertFalse(way.isShowing());
		shelf.mShelfDays.setText("3");
		shelf.mTasteDays.setText("1");
		click(shelf, R.id.save_tv);
		Robo.waitFor(shelf::isFinishing);
		saved = goods(goodsId);
		assertEquals("冷藏", saved.get("hold").getAsString());
		// quality and sampleDate are stored as strings, not numbers.
		assertEquals("3", saved.get("quality").getAsString());
		assertEquals("1", saved.get("sampleDate").getAsString());
		KitchenFixture.answer(add, shelf);
		assertEquals(add.getString(R.string.cate_foods_selected), add.mShelf.getText().toString());
		shelf = open(add, R.id.cate_foods_shelf_layout, CateOtherActivity.class);
		assertEquals("冷藏", shelf.mWays.getText().toString());
		assertEquals("3", shelf.mShelfDays.getText().toString());
		assertEquals("1", shelf.mTasteDays.getText().toString());

		// Delivery terms show the kitchen's settings; confirming marks the row.
		CateDeliverActivity deliver = open(add, R.id.cate_foods_delivery_layout, CateDeliverActivity.class);
		// The delivery screen shows the address and fees stored with the merchant above.
		// Confirming finishes at once, without waiting for the server.
		assertEquals("南京东路1号", deliver.mAddress.getText().toString());
		assertEquals("¥5.00", deliver.mDelMoney.getText().toString());
		assertEquals("¥8.00", deliver.mExpMoney.getText().toString());
		click(deliver, R.id.cate_deliver_save_button);
		assertTrue(deliver.isFinishing());
		KitchenFixture.answer(add, deliver);
		assertEquals(add.getString(R.string.cate_foods_selected), add.mDelivery.getText().toString());

		// The introduction's preview shows what was saved.
		intro = open(add, R.id.cate_foods_introduce_layout, CateIntroActivity.class);
		// Here save_tv opens the FoodsIntroduceDialog preview, which combines the introduction
		// with the storage way and tasting days saved on the shelf screen.
		click(intro, R.id.save_tv);
		FoodsIntroduceDialog preview = Robo.next(FoodsIntroduceDialog.class);
		assertEquals("五花肉、冰糖", preview.mInstruction.getText().toString());
		assertEquals("冷藏", preview.mHold.getText().toString());
		assertEquals("1", preview.mDate.getText().toString());
	}

	@Test
	public void emptyStockAndMissingStorageWayAreRefused() {
		MerchantDto merchant = KitchenFixture.openKitchen("13970000022");
		int goodsId = KitchenFixture.dish(merchant, 101, "白切鸡", 40).getId();
		CateAddActivity add = openToEdit();

		CateOtherActivity reserve = open(add, R.id.cate_foods_reserve_layout, CateOtherActivity.class);
		// With stock emptied, the first save fails on the missing service way. After a way is
		// chosen, the empty-stock message follows, and the screen stays open both times.
		reserve.mCount.setText("");
		click(reserve, R.id.save_tv);
		assertEquals("请选择预定方式", toast());
		reserve.mSpinner.performClick();
		Dialog ways = ShadowDialog.getLatestDialog();
		((ListView) ways.findViewById(R.id.dialog_listView)).performItemClick(null, 0, 0);
		ways.findViewById(R.id.dialog_title).performClick();
		click(reserve, R.id.save_tv);
		assertEquals(add.getString(R.string.empty_cate_stock), toast());
		assertFalse(reserve.isFinishing());

		CateOtherActivity shelf = open(add, R.id.cate_foods_shelf_layout, CateOtherActivity.class);
		shelf.mShelfDays.setText("3");
		shelf.mTasteDays.setText("1");
		click(shelf, R.id.save_tv);
		assertEquals(add.getString(R.string.empty_cate_save_way), toast());
		assertFalse(shelf.isFinishing());
		// The idle gives any request time to reach the server before checking that stock is still
		// 0 and no hold field was written.
		Robo.idle(Duration.ofMillis(500));
		assertEquals(0, goods(goodsId).get("stock").getAsInt());
		assertFalse(goods(goodsId).has("hold"));
	}

	/** Dashboard → my dishes → the first dish → edit. */
	private static CateAddActivity openToEdit() {
		CateActivity cate = KitchenFixture.tap(R.id.kitchen_login_cate, CateActivity.class);
		ListView all = ((CateActivity.DataFragment) cate.getSupportFragmentManager().getFragments().get(0)).listView;
		Robo.waitFor(() -> all.getAdapter().getCount() == 1);
		// Tapping a row opens a dialog whose edit choice starts CateAddActivity for that dish. The
		// wait assumes the list holds exactly one dish.
		all.performItemClick(null, 0, 0);
		Robo.idle(Duration.ofMillis(100));
		ShadowDialog.getLatestDialog().findViewById(R.id.edit).performClick();
		Robo.idle(Duration.ofMillis(100));
		return Robo.next(CateAddActivity.class);
	}

	/**
	 * Clicks the row view in from and returns the activity it started; the caller names the screen
	 * class it expects.
	 */
	private static <T extends Activity> T open(Activity from, int row, Class<T> screen) {
		click(from, row);
		return Robo.next(screen);
	}

	/** A finger's tap on the switch. */
	private static void tap(android.view.View view) {
		// Both events share the down time t, and the up event comes 50 ms later so the pair forms
		// a tap. The idle lets the switch's handlers run.
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
		Robo.idle(Duration.ofMillis(500));
	}

	private static JsonObject goods(int id) {
		// Returns null when no goods record has the id; callers dereference it at once.
		for (JsonObject g : Robo.server().goods()) {
			if (g.get("id").getAsInt() == id) {
				return g;
			}
		}
		return null;
	}
}
