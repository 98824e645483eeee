/*
 * Tests the balance screen, withdrawals and merchant push notices. Each test opens a kitchen,
 * records a sale with KitchenFixture.sale to give it a balance, and opens the balance screen from
 * the overview through kiting(). It then checks amounts shown with two decimals against the
 * balance stored for the kitchen. The balance screen is built through its ActivityController, so a
 * test can pause it while the withdrawal screen runs and resume it afterwards, when it must
 * reload. rows(), withdraw() and password() read list rows as "status amount" strings, enter an
 * amount and confirm the password dialog.
 */
package com.talviren.kitchen.enter.setshop;

import static com.talviren.kitchen.KitchenFixture.openKitchen;
import static com.talviren.kitchen.KitchenFixture.overview;
import static com.talviren.kitchen.KitchenFixture.stored;
import static com.talviren.kitchen.Robo.click;
import static com.talviren.kitchen.Robo.shown;
import static com.talviren.kitchen.Robo.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talviren.kitchen.KitchenFixture;
import com.talviren.kitchen.R;
import com.talviren.kitchen.Robo;
import com.talviren.kitchen.dto.MerchantDto;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The balance, its records and a withdrawal; the merchant notices the open screens listen for. */
@RunWith(RobolectricTestRunner.class)
public class ShopMoneyTest {

	@Before
	public void setUp() {
		Robo.server();
	}

	@After
	public void tearDown() {
		Robo.logOut();
	}

	/** The overview's withdrawal-record row opens the balance screen (kept by its controller to pause and resume it). */
	private static ActivityController<SetShopKitingActivity> kiting(SetShopActivity shop) {
		// The click only records a start intent; the screen is then built from that very intent,
		// so whatever extras the overview put in reach it.
		click(shop, R.id.withdrawal_lyt);
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(SetShopKitingActivity.class.getName(), started.getComponent().getClassName());
		// The controller, not the activity, is returned so that callers can drive pause and
		// resume.
		return Robolectric.buildActivity(SetShopKitingActivity.class, started).setup();
	}

	/** The rows of the records list: status, then amount. */
	private static List<String> rows(SetShopKitingActivity screen) {
		ListView list = screen.findViewById(R.id.listview);
		List<String> out = new ArrayList<>();
		// getView with a null convertView inflates a fresh row for each position, so rows are read
		// without the list being laid out.
		for (int k = 0; k < list.getAdapter().getCount(); k++) {
			View row = list.getAdapter().getView(k, null, list);
			out.add(((TextView) row.findViewById(R.id.tv_opration)).getText() + " "
					+ ((TextView) row.findViewById(R.id.tv_sum)).getText());
		}
		return out;
	}

	/** Enters the amount on the withdrawal screen and taps withdraw. */
	private static void withdraw(SetShopDrawalActivity drawal, String amount) {
		((EditText) drawal.findViewById(R.id.money_et)).setText(amount);
		click(drawal, R.id.withdrawal_button);
	}

	/** Types the password into the withdraw dialog and confirms. */
	private static void password(String pwd) {
		// The withdraw tap is expected to have opened the password dialog as the latest dialog.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.withdraw_pwd)).setText(pwd);
		dialog.findViewById(R.id.login).performClick();
		// Confirming closes the dialog at once, before the server has answered.
		assertFalse(dialog.isShowing());
	}

	@Test
	public void j46TheBalanceAndRecordsShowAndAWithdrawalLowersTheBalance() {
		MerchantDto kitchen = openKitchen("13960000021");
		// A single sale of 88.5 gives the balance shown as "88.50".
		KitchenFixture.sale(kitchen, "13960000921", 88.5);
		ActivityController<SetShopKitingActivity> controller = kiting(overview());
		SetShopKitingActivity balance = controller.get();
		Robo.waitFor(() -> "88.50".equals(shown(balance, R.id.tv_money)));
		// bt_right loads the records, which at this point hold only the sale.
		click(balance, R.id.bt_right);
		Robo.waitFor(() -> rows(balance).size() == 1);
		assertEquals("交易成功 88.50元", rows(balance).get(0));

		click(balance, R.id.bt_withdrawal);
		// Robolectric does not pause the balance screen when another opens, so the test pauses it
		// here to match a real device.
		controller.pause();
		SetShopDrawalActivity drawal = Robo.next(SetShopDrawalActivity.class);
		assertEquals("可提现金额：88.50元", shown(drawal, R.id.money_tv));
		withdraw(drawal, "50");
		password("secret123");
		Robo.waitFor(drawal::isFinishing);
		assertEquals("提现成功", toast());
		// 88.5 minus 50 leaves 38.5; the 0.001 tolerance covers double rounding.
		assertEquals(38.5, stored(kitchen).get("balance").getAsDouble(), 0.001);

		// Resuming must reload: the balance becomes 38.50 and the single row is the withdrawal
		// under review.
		controller.resume();
		Robo.waitFor(() -> "38.50".equals(shown(balance, R.id.tv_money)) && rows(balance).size() == 1);
		assertEquals("审核中 50.00元", rows(balance).get(0));
	}

	@Test
	public void anAmountOverTheBalanceOrNotAboveZeroIsRefusedBeforeThePassword() {
		MerchantDto kitchen = openKitchen("13960000022");
		KitchenFixture.sale(kitchen, "13960000922", 30);
		SetShopKitingActivity balance = kiting(overview()).get();
		Robo.waitFor(() -> "30.00".equals(shown(balance, R.id.tv_money)));
		click(balance, R.id.bt_withdrawal);
		SetShopDrawalActivity drawal = Robo.next(SetShopDrawalActivity.class);

		// 30.01 is one cent over the balance of 30 and is refused; "0" is refused as not above
		// zero.
		withdraw(drawal, "30.01");
		assertEquals("提现金额大于余额", toast());
		withdraw(drawal, "0");
		assertEquals("提现金额不能为0", toast());
		Dialog last = ShadowDialog.getLatestDialog();
		// Neither refusal may reach the password dialog, and the stored balance stays at 30.
		assertTrue(last == null || last.findViewById(R.id.withdraw_pwd) == null);
		assertEquals(30.0, stored(kitchen).get("balance").getAsDouble(), 0.001);
	}

	@Test
	public void aWrongPasswordWithdrawsNothing() {
		MerchantDto kitchen = openKitchen("13960000023");
		KitchenFixture.sale(kitchen, "13960000923", 40);
		SetShopKitingActivity balance = kiting(overview()).get();
		Robo.waitFor(() -> "40.00".equals(shown(balance, R.id.tv_money)));
		click(balance, R.id.bt_withdrawal);
		SetShopDrawalActivity drawal = Robo.next(SetShopDrawalActivity.class);

		withdraw(drawal, "10");
		// A password other than the one accepted in the first test.
		password("secret124");
		Robo.waitFor(() -> "密码错误".equals(toast()));
		assertFalse(drawal.isFinishing());
		JsonObject held = stored(kitchen);
		assertEquals(40.0, held.get("balance").getAsDouble(), 0.001);
		// No deposit row may belong to this kitchen, so a refused password creates no pending
		// withdrawal either.
		for (JsonObject deposit : Robo.server().table("deposits")) {
			assertTrue(deposit.get("_merchantId").getAsInt() != kitchen.getId());
		}
	}

	@Test
	public void j47MerchantNoticesReloadTheOpenOverviewAndBalance() {
		MerchantDto kitchen = openKitchen("13960000024");
		KitchenFixture.sale(kitchen, "13960000924", 60);
		SetShopActivity shop = overview();
		// A new kitchen's overview shows its not-set text until its review status changes.
		Robo.waitFor(() -> "请设置".equals(shown(shop, R.id.self_tv)));
		SetShopKitingActivity balance = kiting(shop).get();
		Robo.waitFor(() -> "60.00".equals(shown(balance, R.id.tv_money)));

		// The kitchen passes its review and a withdrawal is made elsewhere; the push notices tell the open screens.
		Robo.server().setMerchantStatus(kitchen.getId(), "2");
		// Nothing reopens the overview, so only the pushed notice can change its status text.
		Robo.waitFor(() -> "通过审核".equals(shown(shop, R.id.self_tv)));
		// The withdrawal is posted straight to the server, not through the app, so 60 minus 20 =
		// 40 appears only if the open balance screen reloads on the notice.
		Robo.post("/client/kitchen/money", "merchantId", kitchen.getId(), "money", 20, "pwd", "secret123");
		Robo.waitFor(() -> "40.00".equals(shown(balance, R.id.tv_money)) && rows(balance).size() == 1);
		assertEquals("审核中 20.00元", rows(balance).get(0));
	}
}
