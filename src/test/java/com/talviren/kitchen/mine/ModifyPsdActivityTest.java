/*
 * Tests the password change opened from the profile. openFromProfile logs in, taps the password
 * row and builds the screen from the recorded result intent. It stores profile and forPsd so the
 * test can deliver the result back. submit fills the three fields and taps confirm. login asks the
 * server directly whether a phone and password pair is accepted, before and after the change. A
 * successful change signs the user out and sends them to the login screen; a refused one keeps the
 * old password everywhere.
 */
package com.talviren.kitchen.mine;

import static com.talviren.kitchen.Robo.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.talviren.kitchen.R;
import com.talviren.kitchen.Robo;
import com.talviren.kitchen.api.UserApi;
import com.talviren.kitchen.db.ChatCleaner;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.login.LoginActivity;
import com.talviren.kitchen.resp.LoginResponse;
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
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/** Changing the password from the profile, then logging in again. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPsdActivityTest {

	/**
	 * Set by openFromProfile and read by the test when the screen's result is handed back.
	 */
	private MyProfileActivity profile;
	private IntentForResult forPsd;

	@Before
	public void setUp() {
		Robo.server();
	}

	@After
	public void tearDown() {
		Robo.logOut();
	}

	/** Logged in with "secret123", the profile's password row opens the screen. */
	private ModifyPsdActivity openFromProfile(String phone) {
		UserDto user = Robo.logIn(phone);
		profile = Robolectric.buildActivity(MyProfileActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MyProfileActivity.class)).setup().get();
		profile.findViewById(R.id.modify_password_rlt).performClick();
		Robo.idle(Duration.ofMillis(100));
		// The intent the profile started for a result; its intent builds the screen and is passed
		// back with the result.
		forPsd = shadowOf(profile).getNextStartedActivityForResult();
		return Robolectric.buildActivity(ModifyPsdActivity.class, forPsd.intent).setup().get();
	}

	private static void submit(ModifyPsdActivity psd, String current, String newPsd, String confirm) {
		((EditText) psd.findViewById(R.id.current_psd)).setText(current);
		((EditText) psd.findViewById(R.id.nwe_psd)).setText(newPsd);
		((EditText) psd.findViewById(R.id.confirm_psd)).setText(confirm);
		psd.findViewById(R.id.confirm_paw).performClick();
		Robo.idle(Duration.ofMillis(100));
	}

	/** What the server answers a login with that phone and password. */
	private static LoginResponse login(String phone, String password) {
		Robo.Answer<LoginResponse> answer = new Robo.Answer<>(Robo.host(),
				LoginResponse.class);
		// The password is hashed with Md5Util before sending, as the app itself does.
		UserApi.getInstance().login(phone, Md5Util.md5(password), answer);
		Robo.waitFor(() -> answer.finished);
		return answer.success;
	}

	@Test
	public void theNewPasswordLogsInAndTheOldOneFails() {
		ModifyPsdActivity psd = openFromProfile("13940000021");
		submit(psd, "secret123", "newsecret9", "newsecret9");
		Robo.waitFor(psd::isFinishing);
		assertEquals("修改成功", toast());
		assertEquals(Activity.RESULT_OK, shadowOf(psd).getResultCode());

		// Back on the profile: signed out, and the dialog's button leads to the login screen.
		shadowOf(profile).receiveResult(forPsd.intent, shadowOf(psd).getResultCode(), shadowOf(psd).getResultIntent());
		assertFalse(UserSession.getInstance(profile).isLoggedIn());
		assertNull(new ChatCleaner(profile).getCurrentUser());
		ShadowDialog.getLatestDialog().findViewById(R.id.re_login).performClick();
		Robo.idle(Duration.ofMillis(100));
		assertTrue(profile.isFinishing());
		int logins = 0;
		// All recorded starts are drained and counted, so exactly one login screen must have been
		// opened.
		for (Intent started; (started = shadowOf(profile).getNextStartedActivity()) != null; ) {
			logins += LoginActivity.class.getName().equals(started.getComponent().getClassName()) ? 1 : 0;
		}
		assertEquals(1, logins);

		// The old password no longer logs in and the new one does.
		assertNull(login("13940000021", "secret123"));
		assertNotNull(login("13940000021", "newsecret9"));
	}

	@Test
	public void aRefusedChangeKeepsThePassword() {
		ModifyPsdActivity psd = openFromProfile("13940000022");
		// "short" has 5 characters, outside the 8-20 range, and is refused locally.
		submit(psd, "secret123", "short", "short");
		assertEquals("密码长度应为8-20位", toast());
		// Confirmation differing from the new password is refused locally too.
		submit(psd, "secret123", "newsecret9", "newsecret8");
		assertEquals("两次输入的密码不一致", toast());

		submit(psd, "wrongpass1", "newsecret9", "newsecret9");
		// A wrong current password is only caught by the server, so the toast is polled for.
		Robo.waitFor(() -> "原密码错误".equals(toast()));
		assertFalse(psd.isFinishing());
		// After the refusal both the session and the local store still hold the hash of
		// "secret123".
		assertEquals(Md5Util.md5("secret123"), UserSession.getInstance(psd).getUser().getLoginPwd());
		assertEquals(Md5Util.md5("secret123"), new ChatCleaner(psd).getCurrentUser().getLoginPwd());
		assertNotNull(login("13940000022", "secret123"));
	}
}
