/*
 * Exercises RegesitActivity's three-step registration: phone plus terms, then SMS code, then
 * password, each step shown by making its layout visible. The main test starts at
 * ProductToActivity and reads the code back from Robo.server(). It then checks the MD5 in the
 * users table, the logged-in session, ChatCleaner and the chat connection. Finally it dismisses
 * the profile prompt and passes the result back to the guide so it opens MainActivity. The other
 * two tests cover what stops registration: terms not accepted, a phone already registered, a wrong
 * code, and passwords that differ.
 */
package com.talviren.kitchen.login;

import static com.talviren.kitchen.Robo.click;
import static com.talviren.kitchen.Robo.toast;
import static com.talviren.kitchen.Robo.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.view.View;

import com.google.gson.JsonObject;
import com.talviren.kitchen.MainActivity;
import com.talviren.kitchen.R;
import com.talviren.kitchen.Robo;
import com.talviren.kitchen.db.ChatCleaner;
import com.talviren.kitchen.session.UserSession;
import com.talviren.kitchen.util.Md5Util;
import com.talviren.kitchen.welcome.ProductToActivity;
import com.easemob.chat.EMChatManager;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Register from the guide's "注册": code, verify, password; the user is logged in and lands on MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		Robo.server();
	}

	@After
	public void tearDown() {
		Robo.logOut();
		EMChatManager.getInstance().logout();
	}

	@Test
	public void aNewPhoneRegistersLogsInAndLandsOnMainActivity() {
		String phone = "13900000201";
		ProductToActivity productTo = Robolectric.buildActivity(ProductToActivity.class).setup().get();
		click(productTo, R.id.regist);
		RegesitActivity regesit = Robo.next(RegesitActivity.class);

		type(regesit, R.id.regist_input_phone, phone);
		// Tapping user_agress_tv ticks the terms; without it the next button only shows a toast,
		// as the second test shows.
		click(regesit, R.id.user_agress_tv);
		click(regesit, R.id.regesit_next_button);
		View codeStep = regesit.findViewById(R.id.regesit_layout_yzm);
		Robo.waitFor(() -> codeStep.getVisibility() == View.VISIBLE);
		String code = Robo.server().lastCode(phone);
		// A null code here would mean the phone step never got the backend to generate one.
		assertNotNull(code);

		type(regesit, R.id.regist_input_code, code);
		// The same regesit_next_button as the phone step; on the code step it submits the typed
		// code.
		click(regesit, R.id.regesit_next_button);
		View passwordStep = regesit.findViewById(R.id.regesit_layout_2);
		Robo.waitFor(() -> passwordStep.getVisibility() == View.VISIBLE);

		type(regesit, R.id.regist_password, "secret123");
		type(regesit, R.id.regist_again_password, "secret123");
		click(regesit, R.id.regesit_ok);
		View done = regesit.findViewById(R.id.regesit_layout_3);
		// regesit_layout_3 becoming visible marks a finished registration, so the backend and
		// session checks follow only after it.
		Robo.waitFor(() -> done.getVisibility() == View.VISIBLE);

		// loginPwd holds the MD5 of the password, not the password itself.
		assertEquals(Md5Util.md5("secret123"), storedUser(phone).get("loginPwd").getAsString());
		UserSession session = UserSession.getInstance(app);
		assertTrue(session.isLoggedIn());
		assertEquals(phone, session.getUser().getPhone());
		assertEquals(phone, new ChatCleaner(app).getCurrentUser().getPhone());
		assertTrue(EMChatManager.getInstance().isConnected());

		// "是否设置个人资料?" — "否" returns to the guide, which opens MainActivity.
		Robo.idle(Duration.ofSeconds(1));
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// A short idle lets the negative button's handler run before the activity's finishing
		// state and result are checked.
		Robo.idle(Duration.ofMillis(10));
		assertTrue(regesit.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(regesit).getResultCode());
		// RESULT_OK and the result intent are handed to ProductToActivity through its shadow;
		// receiving them makes the guide open MainActivity and finish itself.
		shadowOf(productTo).receiveResult(regesit.getIntent(), shadowOf(regesit).getResultCode(),
				shadowOf(regesit).getResultIntent());
		assertNotNull(Robo.next(MainActivity.class));
		assertTrue(productTo.isFinishing());
	}

	@Test
	public void thePhoneStepNeedsTheTermsTickedAndANewPhone() {
		// Phone 202 is registered up front so the second half hits the already-registered check,
		// while 203 is never registered.
		Robo.register("13900000202", "secret123");
		RegesitActivity regesit = Robolectric.buildActivity(RegesitActivity.class).setup().get();
		View codeStep = regesit.findViewById(R.id.regesit_layout_yzm);

		type(regesit, R.id.regist_input_phone, "13900000203");
		click(regesit, R.id.regesit_next_button);
		// With the terms unticked, the toast is asserted at once, and the null lastCode shows no
		// code was generated.
		assertEquals("您还未同意服务条款", toast());
		assertNull(Robo.server().lastCode("13900000203"));

		// Same activity instance: the phone switches to the registered one and the terms are
		// ticked, so only the server's duplicate check can stop it.
		type(regesit, R.id.regist_input_phone, "13900000202");
		click(regesit, R.id.user_agress_tv);
		click(regesit, R.id.regesit_next_button);
		Robo.waitFor(() -> "该手机号已注册".equals(toast()));
		assertEquals(View.GONE, codeStep.getVisibility());
	}

	@Test
	public void aWrongCodeOrPasswordsThatDifferRegisterNobody() {
		String phone = "13900000204";
		RegesitActivity regesit = Robolectric.buildActivity(RegesitActivity.class).setup().get();
		type(regesit, R.id.regist_input_phone, phone);
		click(regesit, R.id.user_agress_tv);
		click(regesit, R.id.regesit_next_button);
		View codeStep = regesit.findViewById(R.id.regesit_layout_yzm);
		Robo.waitFor(() -> codeStep.getVisibility() == View.VISIBLE);
		String code = Robo.server().lastCode(phone);

		// The wrong code is chosen to differ from the real one: "1111" if the real code is "0000",
		// otherwise "0000".
		type(regesit, R.id.regist_input_code, code.equals("0000") ? "1111" : "0000");
		click(regesit, R.id.regesit_next_button);
		Robo.waitFor(() -> "验证码错误".equals(toast()));
		View passwordStep = regesit.findViewById(R.id.regesit_layout_2);
		assertEquals(View.GONE, passwordStep.getVisibility());

		// The correct code typed into the same field then succeeds, so a wrong try does not block
		// a later right one.
		type(regesit, R.id.regist_input_code, code);
		click(regesit, R.id.regesit_next_button);
		Robo.waitFor(() -> passwordStep.getVisibility() == View.VISIBLE);
		type(regesit, R.id.regist_password, "secret123");
		type(regesit, R.id.regist_again_password, "secret124");
		click(regesit, R.id.regesit_ok);
		// The mismatch toast is the screen's own string and is read right away, without waiting on
		// the server.
		assertEquals(regesit.getString(R.string.error_regist_password_dismatch), toast());
		Robo.idle(Duration.ofMillis(200));
		// After 200 ms of idle time the backend still has no user for this phone, and the session
		// is not logged in.
		assertNull(Robo.server().user(phone));
		assertTrue(!UserSession.getInstance(app).isLoggedIn());
	}

	/**
	 * First users row whose phone field equals phone, or null if none matches.
	 */
	private static JsonObject storedUser(String phone) {
		for (JsonObject user : Robo.server().table("users")) {
			if (phone.equals(user.get("phone").getAsString())) {
				return user;
			}
		}
		return null;
	}
}
