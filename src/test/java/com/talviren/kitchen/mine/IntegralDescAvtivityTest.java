/*
 * Tests the rice screen, which shows 米饭 and 大米 counts from the server and exchanges all 大米 for 米饭
 * at 1 : 1. receivedOrder builds a buyer's balance through the real order API. The test places the
 * order, marks it paid directly on the backend and confirms receipt. open waits until the screen
 * has its user before any count is read. exchange confirms the dialog, after which the server
 * record, the screen and the locally stored user are all checked.
 */
package com.talviren.kitchen.mine;

import static com.talviren.kitchen.Robo.shown;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talviren.kitchen.KitchenFixture;
import com.talviren.kitchen.R;
import com.talviren.kitchen.Robo;
import com.talviren.kitchen.api.ShopApi;
import com.talviren.kitchen.db.ChatCleaner;
import com.talviren.kitchen.dto.OrderDto;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.resp.BaseResponse;
import com.talviren.kitchen.resp.OrderDetailResponse;
import com.talviren.kitchen.session.UserSession;
import com.talviren.kitchen.util.Md5Util;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Rice points: the counts from the server and exchanging 大米 for 米饭 by its rule (1 : 1, all at once). */
@RunWith(RobolectricTestRunner.class)
public class IntegralDescAvtivityTest {

	@Before
	public void setUp() {
		Robo.server();
	}

	@After
	public void tearDown() {
		Robo.logOut();
	}

	/** The buyer's order of that dish, paid and received: the server then gives 1 大米 per 元. */
	private static void receivedOrder(UserDto buyer, int[] dish, int count) {
		// Robo.host() gives an activity for the API callbacks; each Robo.Answer records finished
		// and, when the call succeeds, success.
		Activity activity = Robo.host();
		Robo.Answer<OrderDetailResponse> add = new Robo.Answer<>(activity, OrderDetailResponse.class);
		// dish[0] and dish[1] are the two ids kitchenWithDish returns, ordered here as one goods
		// in the given count; the remaining arguments are fixed values of the order.
		ShopApi.getInstance().addOrder(dish[0], buyer.getId(), new int[] { dish[1] }, new int[] { count }, "0", 0,
				System.currentTimeMillis(), null, add);
		Robo.waitFor(() -> add.finished);
		OrderDto order = add.success.getOrderDto();
		// Payment is marked on the backend directly instead of through a payment screen.
		Robo.server().markPaid(order.getOrderId(), "alipay");
		Robo.Answer<BaseResponse> received = new Robo.Answer<>(activity, BaseResponse.class);
		ShopApi.getInstance().confirmReceipt(order.getId(), buyer.getId(), received);
		// Receipt is what credits 大米, so the helper waits for a successful answer, not only a
		// finished call.
		Robo.waitFor(() -> received.finished && received.success != null);
	}

	/** The screen as the mine tab opens it, once the counts arrived. */
	private static IntegralDescAvtivity open() {
		IntegralDescAvtivity rice = Robolectric.buildActivity(IntegralDescAvtivity.class,
				new Intent(RuntimeEnvironment.getApplication(), IntegralDescAvtivity.class)).setup().get();
		// The screen's user is set once the counts arrive, so its presence marks the numbers as
		// ready to read.
		Robo.waitFor(() -> rice.user != null);
		return rice;
	}

	private static void exchange(IntegralDescAvtivity rice) {
		rice.findViewById(R.id.integral_exchenge).performClick();
		Robo.idle(Duration.ofMillis(100));
		// The exchange asks first; the helper fails if the dialog's message is not the all-at-once
		// question.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("是否将大米全部转换为米饭？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Robo.idle(Duration.ofMillis(100));
	}

	@Test
	public void bigRiceIsExchangedForRice() {
		int[] noodles = KitchenFixture.kitchenWithDish("13940000071", "葱油拌面", 12);
		UserDto buyer = Robo.logIn("13940000072");
		// Two of a 12 元 dish give 2 × 12 = 24 大米 once received, the 24 shown below.
		receivedOrder(buyer, noodles, 2);

		IntegralDescAvtivity rice = open();
		assertEquals("0", shown(rice, R.id.kitchen_integral_rice));
		assertEquals("24", shown(rice, R.id.kitchen_integral_bigrice));
		// The exchange is 1 : 1 and all at once: 24 大米 become 24 米饭 and 大米 drops to 0.
		exchange(rice);
		Robo.waitFor(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("24", shown(rice, R.id.kitchen_integral_rice));
		assertEquals("0", shown(rice, R.id.kitchen_integral_bigrice));
		JsonObject server = Robo.server().user("13940000072");
		assertEquals(24, server.get("rice").getAsInt());
		// On the server the counts are kept as rice and grain.
		assertEquals(0, server.get("grain").getAsInt());
		// The locally stored user is updated too, and the update keeps the stored password hash of
		// "secret123".
		UserDto stored = new ChatCleaner(rice).getCurrentUser();
		assertEquals(24, stored.getRice().intValue());
		assertEquals(Md5Util.md5("secret123"), stored.getLoginPwd());
	}

	@Test
	public void withoutBigRiceOrLoggedOutNothingIsExchanged() {
		// A fresh user has no 大米, so the exchange is refused with a toast and no request changes
		// the server.
		Robo.logIn("13940000073");
		IntegralDescAvtivity rice = open();
		exchange(rice);
		// This toast uses a custom view, so its text is read from toast_content instead of
		// getTextOfLatestToast.
		Robo.waitFor(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null
				&& "没有可兑换的大米".equals(((TextView) ShadowToast.getLatestToast().getView()
						.findViewById(R.id.toast_content)).getText().toString()));
		assertEquals("0", shown(rice, R.id.kitchen_integral_rice));
		assertEquals(0, Robo.server().user("13940000073").get("rice").getAsInt());

		// With the session cleared, opening the screen only raises the not-logged-in toast.
		UserSession.getInstance(rice).clearUser();
		Robolectric.buildActivity(IntegralDescAvtivity.class,
				new Intent(RuntimeEnvironment.getApplication(), IntegralDescAvtivity.class)).setup();
		assertEquals("您还没有登录，请先登录",
				((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_content)).getText().toString());
	}
}
