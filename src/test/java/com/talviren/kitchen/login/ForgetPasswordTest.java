/*
 * Drives the password reset against the backend object that Robo.server() returns, and checks both
 * the stored hash and real login attempts afterwards. The first test goes from LoginActivity into
 * ForgetPasswordActivity and through the phone, code and password steps, waiting for each step's
 * layout to become visible. It then reuses the still-open LoginActivity to try the old password
 * and the new one. The second test starts ForgetPasswordActivity directly and checks that an
 * unknown phone stops at the first step. tearDown logs out of both the app session and the chat
 * client after each test.
 */
package com.talviren.kitchen.login;

import static com.talviren.kitchen.Robo.click;
import static com.talviren.kitchen.Robo.toast;
import static com.talviren.kitchen.Robo.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;

import com.google.gson.JsonObject;
import com.talviren.kitchen.R;
import com.talviren.kitchen.Robo;
import com.talviren.kitchen.session.UserSession;
import com.talviren.kitchen.util.Md5Util;
import com.easemob.chat.EMChatManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** "忘记密码" on the login screen: code (type "2"), verify, new password; then only the new password logs in. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {

	/**
	 * Used only to reach the UserSession singleton after a login attempt.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		// The same Robo.server() object later supplies the generated code (lastCode) and the
		// stored user rows (table).
		Robo.server();
	}

	@After
	public void tearDown() {
		Robo.logOut();
		EMChatManager.getInstance().logout();
	}

	@Test
	public void aResetPasswordReplacesTheOldOne() {
		String phone = "13900000401";
		Robo.register(phone, "secret123");
		// Kept in a variable because the second half of the test types into this same
		// LoginActivity after the reset screen closes.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		click(login, R.id.tvForgetPwd);
		ForgetPasswordActivity forget = Robo.next(ForgetPasswordActivity.class);

		type(forget, R.id.regist_phone, phone);
		click(forget, R.id.nextButton);
		View codeStep = forget.findViewById(R.id.layoutYzm);
		// The reply arrives asynchronously, so the test polls layoutYzm's visibility with
		// Robo.waitFor instead of asserting right after the click.
		Robo.waitFor(() -> codeStep.getVisibility() == View.VISIBLE);
		// lastCode reads back the code the backend generated for this phone, so the test never
		// needs to know its value.
		type(forget, R.id.regist_code, Robo.server().lastCode(phone));
		// nextButton is clicked a second time; on the code step it submits the typed code rather
		// than asking for one.
		click(forget, R.id.nextButton);
		View passwordStep = forget.findViewById(R.id.layout_2);
		Robo.waitFor(() -> passwordStep.getVisibility() == View.VISIBLE);
		type(forget, R.id.mPwd, "newsecret1");
		type(forget, R.id.mAgainPwd, "newsecret1");
		click(forget, R.id.phone_next);
		// A finishing screen marks success, so the toast and the stored row are only checked after
		// this wait.
		Robo.waitFor(forget::isFinishing);
		assertEquals(forget.getString(R.string.info_getback_pass_success), toast());
		// loginPwd holds the MD5 of the password, so matching Md5Util.md5("newsecret1") shows the
		// reset replaced the stored value.
		assertEquals(Md5Util.md5("newsecret1"), storedUser(phone).get("loginPwd").getAsString());

		// Back on the login screen: the old password fails, the new one works.
		type(login, R.id.mPhoneEt, phone);
		type(login, R.id.mPassWordEt, "secret123");
		click(login, R.id.loginButton);
		Robo.waitFor(() -> "密码错误".equals(toast()));
		// The old password is refused by the server, and the session stays logged out.
		assertFalse(UserSession.getInstance(app).isLoggedIn());
		type(login, R.id.mPassWordEt, "newsecret1");
		click(login, R.id.loginButton);
		Robo.waitFor(login::isFinishing);
		assertEquals(phone, UserSession.getInstance(app).getUser().getPhone());
	}

	@Test
	public void anUnregisteredPhoneGetsNoCode() {
		ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
		type(forget, R.id.regist_phone, "13900000402");
		click(forget, R.id.nextButton);
		Robo.waitFor(() -> "该手机号未注册".equals(toast()));
		assertEquals(View.GONE, forget.findViewById(R.id.layoutYzm).getVisibility());
		// layoutYzm stays GONE and lastCode gives null, so no code was generated for the
		// unregistered phone.
		assertNull(Robo.server().lastCode("13900000402"));
	}

	/**
	 * Linear scan of the backend's users table for the first row whose phone field equals phone;
	 * returns null when no row matches.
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
