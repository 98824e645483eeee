/*
 * Tests the two-step phone change: verifying the old number by code, then binding a new one. Codes
 * come from the backend's lastCode, and each "get code" tap starts a countdown shown as seconds on
 * the button. Screens started for a result are built by hand from the recorded intents, and
 * results are fed back with receiveResult in order. The chain runs new-phone screen to old-phone
 * screen to profile. The first test then checks the server record and the mine tab; the second
 * checks refusals and the end of the countdown.
 */
package com.talviren.kitchen.mine;

import static com.talviren.kitchen.Robo.click;
import static com.talviren.kitchen.Robo.shown;
import static com.talviren.kitchen.Robo.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.talviren.kitchen.MainActivity;
import com.talviren.kitchen.R;
import com.talviren.kitchen.Robo;
import com.talviren.kitchen.db.ChatCleaner;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/** Verifying the old phone, binding a new one, with the "get code" countdown. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPhoneActivityTest {

	@Before
	public void setUp() {
		Robo.server();
	}

	@After
	public void tearDown() {
		Robo.logOut();
	}

	/** Until the request's loading dialog closes. */
	private static void answered() {
		// Assumes a dialog has already been shown; it waits until the latest one, the request's
		// loading dialog, is closed.
		Robo.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
	}

	/** The next activity started for a result (the list is the app's, so earlier screens' entries are passed over). */
	private static IntentForResult nextForResult(Activity activity, Class<?> expected) {
		// A one-element array lets the lambda store what it read; each poll takes the next
		// recorded entry, so entries for other classes are consumed and skipped.
		IntentForResult[] next = new IntentForResult[1];
		Robo.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivityForResult()) != null
				&& expected.getName().equals(next[0].intent.getComponent().getClassName()));
		return next[0];
	}

	/** The seconds the "get code" button counts down from, as it shows them. */
	private static int seconds(Button button) {
		// The button reads like "59秒后重新获取", so dropping the suffix leaves 59.
		return Integer.parseInt(button.getText().toString().replace("秒后重新获取", ""));
	}

	private static ModifyPhoneActivity openFromProfile(MyProfileActivity profile) {
		click(profile, R.id.modify_mobile_phone_rlt);
		return Robolectric.buildActivity(ModifyPhoneActivity.class, nextForResult(profile, ModifyPhoneActivity.class).intent).setup().get();
	}

	@Test
	public void theNewPhoneIsBoundAndTheTabShowsIt() {
		Robo.logIn("13940000031");
		// The controller is kept so the main screen can be paused and resumed at the end, which
		// refreshes the mine tab.
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		// Tab index 3 is the mine tab holding the profile entry.
		main.get().tabHost.getTabWidget().getChildTabViewAt(3).performClick();
		Robo.idle(Duration.ofMillis(100));
		click(main.get(), R.id.m_my_profile);
		MyProfileActivity profile = Robo.next(MyProfileActivity.class);

		ModifyPhoneActivity old = openFromProfile(profile);
		assertEquals("13940000031", shown(old, R.id.old_phone));
		click(old, R.id.gain_auth_code);
		Button oldButton = (Button) old.findViewById(R.id.gain_auth_code);
		assertFalse(oldButton.isEnabled());
		// Right after the tap the countdown shows 59 and the button is disabled.
		assertEquals(59, seconds(oldButton));
		answered();
		// Five seconds of idle time must take the count to 55 or lower.
		Robo.idle(Duration.ofSeconds(5));
		assertTrue(seconds(oldButton) <= 55);
		((EditText) old.findViewById(R.id.auth_code)).setText(Robo.server().lastCode("13940000031"));
		click(old, R.id.next_step);
		IntentForResult forNew = nextForResult(old, NewPhoneActivity.class);

		NewPhoneActivity bind = Robolectric.buildActivity(NewPhoneActivity.class, forNew.intent).setup().get();
		((EditText) bind.findViewById(R.id.input_new_phone)).setText("13940000032");
		click(bind, R.id.tv_gain_auth_code);
		Button newButton = (Button) bind.findViewById(R.id.tv_gain_auth_code);
		assertFalse(newButton.isEnabled());
		assertEquals(59, seconds(newButton));
		answered();
		Robo.idle(Duration.ofSeconds(5));
		assertTrue(seconds(newButton) <= 55);
		((EditText) bind.findViewById(R.id.et_input_auth_code)).setText(Robo.server().lastCode("13940000032"));
		click(bind, R.id.confirmButton);
		Robo.waitFor(bind::isFinishing);
		assertEquals("绑定成功", toast());

		// Results are delivered by hand: the new-phone screen's result makes the old-phone screen
		// finish, and that result then updates the profile.
		shadowOf(old).receiveResult(forNew.intent, shadowOf(bind).getResultCode(), null);
		assertTrue(old.isFinishing());
		shadowOf(profile).receiveResult(new Intent(profile, ModifyPhoneActivity.class), shadowOf(old).getResultCode(), null);
		assertEquals("13940000032", profile.mPhone.getText().toString());
		// On the server the user record moves to the new number, and the old number has none.
		assertNotNull(Robo.server().user("13940000032"));
		assertNull(Robo.server().user("13940000031"));

		profile.finish();
		// Pausing and resuming makes the mine tab read the changed number again.
		main.pause().resume();
		Robo.idle(Duration.ofMillis(100));
		assertEquals("13940000032", shown(main.get(), R.id.m_my_phone_num));
	}

	@Test
	public void wrongCodesAndATakenNumberAreRefusedAndTheCountdownEnds() {
		// Registering 13940000034 first makes it a taken number for the bind step.
		Robo.register("13940000034", "secret123");
		Robo.logIn("13940000033");
		MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MyProfileActivity.class)).setup().get();
		ModifyPhoneActivity old = openFromProfile(profile);
		click(old, R.id.gain_auth_code);
		answered();
		((EditText) old.findViewById(R.id.auth_code)).setText("12");
		click(old, R.id.next_step);
		assertEquals("验证码应为4位", toast());
		String code = Robo.server().lastCode("13940000033");
		((EditText) old.findViewById(R.id.auth_code)).setText(code.equals("0000") ? "1111" : "0000");
		click(old, R.id.next_step);
		answered();
		assertEquals("验证码错误", toast());
		assertNull(shadowOf(old).getNextStartedActivityForResult());

		// Sixty seconds of idle time run the countdown out; the button is enabled again with its
		// retry text.
		Robo.idle(Duration.ofSeconds(60));
		Button button = (Button) old.findViewById(R.id.gain_auth_code);
		assertTrue(button.isEnabled());
		assertEquals("重新获取验证码", button.getText().toString());

		((EditText) old.findViewById(R.id.auth_code)).setText(code);
		click(old, R.id.next_step);
		NewPhoneActivity bind = Robolectric.buildActivity(NewPhoneActivity.class, nextForResult(old, NewPhoneActivity.class).intent).setup().get();
		((EditText) bind.findViewById(R.id.input_new_phone)).setText("13940000034");
		click(bind, R.id.tv_gain_auth_code);
		answered();
		assertEquals("该手机号已注册", toast());
		// Refusing the taken number leaves the stored user's phone unchanged.
		assertEquals("13940000033", new ChatCleaner(bind).getCurrentUser().getPhone());
	}
}
