/*
 * Robolectric tests of paying an unpaid self pick-up order from its detail screen. The detail's
 * pay button starts PayActivity for a result, which the tests then build by hand before clicking
 * its Alipay or WeChat button. PayTask and WXAPIFactory are switched to answer paid only in the
 * tests that need it, and tearDown switches both back. The checks cover the toast, the payType and
 * status the server stores, whether the pay screen finishes, and that its PayResultReceiver is
 * unregistered once the screen is destroyed.
 */
package com.talviren.kitchen.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.talviren.kitchen.KitchenFixture;
import com.talviren.kitchen.R;
import com.talviren.kitchen.Robo;
import com.talviren.kitchen.dto.OrderDto;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

/** Paying an order from its detail through the Alipay and WeChat stand-ins, which answer unpaid unless a test says otherwise. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

	@Before
	public void setUp() {
		Robo.server();
		// The phone has WeChat installed.
		PackageInfo wechat = new PackageInfo();
		wechat.packageName = "com.tencent.mm";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
	}

	@After
	public void tearDown() {
		// Both answers go back to unpaid so that a test that set paid cannot affect the next one.
		PayTask.answerPaidForTest(false);
		WXAPIFactory.answerPaidForTest(false);
		Robo.logOut();
	}

	/** A logged-in buyer's unpaid order (self pick-up), open in its detail as placing it leaves it. */
	private static OrderDetailActivity unpaidOrder(String cookPhone, String buyerPhone) {
		// The order for 2 of a dish at 36 is created through the order add endpoint. The detail is
		// then built from the orderDto it returns.
		int kitchen = KitchenFixture.kitchen(cookPhone, "素心斋");
		int goodsId = KitchenFixture.dish(kitchen, "罗汉斋J18", 36, 10, "2");
		UserDto buyer = Robo.logIn(buyerPhone);
		OrderDto order = new Gson().fromJson(Robo.post("/client/goods/order/add", "merchantId", "" + kitchen,
				"userId", "" + buyer.getId(), "goodsId", "" + goodsId, "goodsCount", "2", "mode", "0",
				"distributionDate", "" + System.currentTimeMillis()).get("orderDto"), OrderDto.class);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).setAction("personal")
				.putExtra("com.talviren.kitchen.EXTRA_ORDER_DTO", order);
		OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
		Robo.idle(Duration.ofMillis(100));
		return detail;
	}

	private static PayActivity pay(OrderDetailActivity detail) {
		detail.pay.performClick();
		Robo.idle(Duration.ofMillis(100));
		// Robolectric does not start the pay screen itself, so startedForResult builds it from the
		// intent the detail queued.
		return PlaceOrderTest.startedForResult(detail, PayActivity.class);
	}

	private static String status(OrderDetailActivity detail) {
		// Reads the status from the server rather than the detail's copy, so it reflects what the
		// payment path changed.
		return KitchenFixture.order(detail.order.getId()).get("status").getAsString();
	}

	/** WeChat hands its answer to the app's WXPayEntryActivity (the stand-in answers from the main looper). */
	private static void wechatAnswers() {
		// WeChat's answer arrives later on the main looper, so this waits until the next started
		// activity is WXPayEntryActivity. It then builds that activity, which must finish after
		// passing the answer on.
		Robo.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
				&& WXPayEntryActivity.class.getName().equals(
						shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getComponent().getClassName()));
		WXPayEntryActivity entry = Robo.next(WXPayEntryActivity.class);
		Robo.idle(Duration.ofMillis(100));
		assertTrue(entry.isFinishing());
	}

	@Test
	public void alipayAndWechatAnswerUnpaidAndTheOrderStaysUnpaid() {
		OrderDetailActivity detail = unpaidOrder("13920000501", "13920000502");
		PayActivity pay = pay(detail);

		pay.findViewById(R.id.zfb).performClick();
		Robo.waitFor(() -> "支付失败，请重试".equals(Robo.toast()));
		// After the Alipay click, payType is stored as 1 although the payment failed. Status stays
		// 2 and the pay screen stays open for another try.
		assertEquals("1", KitchenFixture.order(detail.order.getId()).get("payType").getAsString());
		assertEquals("2", status(detail));
		assertFalse(pay.isFinishing());

		Robo.idle(Duration.ofMillis(100));
		pay.findViewById(R.id.wei_pay).performClick();
		wechatAnswers();
		Robo.waitFor(() -> "支付已取消".equals(Robo.toast()));
		// The WeChat attempt changes the stored payType to 0, and the status again stays 2.
		assertEquals("0", KitchenFixture.order(detail.order.getId()).get("payType").getAsString());
		assertEquals("2", status(detail));
		assertFalse(pay.isFinishing());
	}

	@Test
	public void leavingThePayScreenReleasesItsReceiver() {
		OrderDetailActivity detail = unpaidOrder("13920000531", "13920000532");
		detail.pay.performClick();
		Robo.idle(Duration.ofMillis(100));
		// Built from the queued intent without removing it, so the receiver can be checked while
		// the screen is alive.
		ActivityController<PayActivity> pay = Robolectric.buildActivity(PayActivity.class,
				shadowOf(detail).peekNextStartedActivityForResult().intent).setup();
		assertTrue(payReceiverRegistered());
		pay.get().findViewById(R.id.back_iv).performClick();
		Robo.idle(Duration.ofMillis(100));
		// The receiver must be gone once the screen has been paused, stopped and destroyed.
		pay.pause().stop().destroy();
		assertFalse(payReceiverRegistered());
	}

	private static boolean payReceiverRegistered() {
		// Scans every registered receiver for an instance of PayResultReceiver.
		for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
			if (wrapper.getBroadcastReceiver() instanceof PayResultReceiver) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void whenAlipayAnswersPaidTheServerIsToldAndTheDetailShowsItPaid() {
		PayTask.answerPaidForTest(true);
		OrderDetailActivity detail = unpaidOrder("13920000511", "13920000512");
		PayActivity pay = pay(detail);
		pay.findViewById(R.id.zfb).performClick();
		// On a paid answer the pay screen finishes itself, and the stored status becomes 3.
		Robo.waitFor(pay::isFinishing);
		assertEquals("支付成功", Robo.toast());
		assertEquals("3", status(detail));
		// The pay screen's result must be handed back before the detail shows 已付款.
		PlaceOrderTest.returnResult(detail, pay);
		assertEquals("已付款", detail.order_state.getText().toString());
	}

	@Test
	public void whenWechatAnswersPaidTheServerIsToldAndTheDetailShowsItPaid() {
		WXAPIFactory.answerPaidForTest(true);
		OrderDetailActivity detail = unpaidOrder("13920000521", "13920000522");
		PayActivity pay = pay(detail);
		pay.findViewById(R.id.wei_pay).performClick();
		wechatAnswers();
		Robo.waitFor(pay::isFinishing);
		assertEquals("支付成功", Robo.toast());
		assertEquals("3", status(detail));
		PlaceOrderTest.returnResult(detail, pay);
		assertEquals("已付款", detail.order_state.getText().toString());
	}
}
