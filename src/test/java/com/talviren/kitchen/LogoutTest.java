/*
 * Tests that logging out from the profile screen, and the chat's conflict or removal notices on
 * MainActivity, each clear the stored session, chat user and kept merchant and drop the chat
 * connection. Every test starts from the shared backend replacement and a reset chat manager.
 * logIn stores a user, a merchant and a chat login as the login screen does. The tests then drive
 * MainActivity's tabs or the chat disconnect. tearDown clears everything again, including
 * MainActivity's static conflict flag.
 */
package com.talviren.kitchen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talviren.kitchen.db.ChatCleaner;
import com.talviren.kitchen.db.MerchantManager;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.login.LoginActivity;
import com.talviren.kitchen.mine.MyProfileActivity;
import com.talviren.kitchen.session.UserSession;
import com.easemob.EMError;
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
import org.robolectric.shadows.ShadowToast;

/** Log out from the profile screen, and the chat's "conflict" / "account_removed" notices on MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		Robo.server();
		// The chat manager is a process-wide instance, so it is reset before the helper
		// initializes against it for each test.
		EMChatManager.getInstance().resetForTest();
		MyApplication.hxHelper.onInit(app);
	}

	@After
	public void tearDown() {
		Robo.logOut();
		EMChatManager.getInstance().logout();
		// isConflict is static and would otherwise carry into the next test's MainActivity.
		MainActivity.isConflict = false;
	}

	@Test
	public void logOutClearsSessionChatAndMerchantAndTheTabsShowNobody() {
		String phone = "13900000501";
		logIn(phone);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Tab 3 shows the phone number; idling the looper lets the tab switch take effect before
		// reading it.
		main.tabHost.getTabWidget().getChildTabViewAt(3).performClick();
		Robo.idle(Duration.ofMillis(100));
		assertEquals(phone, ((TextView) main.findViewById(R.id.m_my_phone_num)).getText().toString());
		main.findViewById(R.id.m_my_profile).performClick();
		Robo.idle(Duration.ofMillis(10));
		// Robo.next starts the activity the click asked for and fails if it is of another class.
		MyProfileActivity profile = Robo.next(MyProfileActivity.class);

		profile.findViewById(R.id.confirmButton).performClick();
		// Logout completes asynchronously; waitFor runs the looper until the success toast
		// appears, for at most 10 s.
		Robo.waitFor(() -> "退出成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(profile.isFinishing());
		assertFalse(UserSession.getInstance(app).isLoggedIn());
		assertNull(new ChatCleaner(app).getCurrentUser());
		assertNull(new MerchantManager(app).getMerchant());
		assertFalse(EMChatManager.getInstance().isConnected());

		// Hands the profile's result back to MainActivity as the system would; MainActivity is
		// expected to return to the first tab.
		shadowOf(main).receiveResult(profile.getIntent(), shadowOf(profile).getResultCode(), shadowOf(profile).getResultIntent());
		Robo.idle(Duration.ofMillis(100));
		assertEquals(0, main.tabHost.getCurrentTab());
		// With nobody logged in, tab 2 must show its login and register entries.
		main.tabHost.getTabWidget().getChildTabViewAt(2).performClick();
		Robo.idle(Duration.ofMillis(100));
		assertEquals(View.VISIBLE, main.findViewById(R.id.tv_login).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.tv_regsit).getVisibility());
		main.tabHost.getTabWidget().getChildTabViewAt(3).performClick();
		Robo.idle(Duration.ofMillis(100));
		assertEquals("", ((TextView) main.findViewById(R.id.m_my_phone_num)).getText().toString());
	}

	@Test
	public void logOutOnTheProfileOfNobodyOnlyLeaves() {
		// No logIn here: logout must still succeed and finish the profile screen with nobody
		// signed in.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.tabHost.getTabWidget().getChildTabViewAt(3).performClick();
		Robo.idle(Duration.ofMillis(100));
		main.findViewById(R.id.m_my_profile).performClick();
		Robo.idle(Duration.ofMillis(10));
		MyProfileActivity profile = Robo.next(MyProfileActivity.class);

		profile.findViewById(R.id.confirmButton).performClick();
		Robo.waitFor(() -> "退出成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(profile.isFinishing());
		assertFalse(UserSession.getInstance(app).isLoggedIn());
	}

	@Test
	public void theChatsConflictAndAccountRemovedNoticesShowTheirDialogAndClearTheLogin() {
		// errors and shown are index-aligned: each error code is paired with its expected dialog
		// title and message.
		int[] errors = { EMError.CONNECTION_CONFLICT, EMError.USER_REMOVED };
		String[][] shown = { { "下线通知", "同一帐号已在其他设备登录" }, { "移除通知", "此用户已被移除" } };
		for (int i = 0; i < errors.length; i++) {
			// Each round resets chat and logs in its own phone, e.g. round 0 uses "13900000502"
			// and round 1 "13900000503".
			EMChatManager.getInstance().resetForTest();
			MyApplication.hxHelper.onInit(app);
			logIn("1390000050" + (2 + i));
			// This MainActivity is not kept; the notice starts another MainActivity, which
			// Robo.next picks up below.
			Robolectric.buildActivity(MainActivity.class).setup();

			// Simulates the chat connection dropping with that error code, which should raise the
			// notice.
			EMChatManager.getInstance().disconnectForTest(errors[i]);
			Robo.idle(Duration.ofMillis(10));
			MainActivity noticed = Robo.next(MainActivity.class);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(dialog.isShowing());
			assertEquals(shown[i][0], shadowOf(dialog).getTitle().toString());
			assertEquals(shown[i][1], shadowOf(dialog).getMessage().toString());
			assertFalse(UserSession.getInstance(app).isLoggedIn());
			assertNull(new ChatCleaner(app).getCurrentUser());
			assertNull(new MerchantManager(app).getMerchant());
			assertFalse(EMChatManager.getInstance().isConnected());

			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			Robo.idle(Duration.ofMillis(10));
			assertTrue(noticed.isFinishing());
			// Only the conflict notice is checked for sending the user on to LoginActivity with
			// isConflict set.
			if (errors[i] == EMError.CONNECTION_CONFLICT) {
				Intent next = shadowOf(app).getNextStartedActivity();
				assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
				assertTrue(next.getBooleanExtra("isConflict", false));
			}
		}
	}

	/** Registers and logs in, kept as the login screen keeps it: stored user, session, chat, and a kitchen. */
	private void logIn(String phone) {
		UserDto user = Robo.logIn(phone);
		MerchantDto merchant = new MerchantDto();
		// The merchant reuses the user's id as its own id; type "1" marks it as a kitchen.
		merchant.setId(user.getId());
		merchant.setUserId(user.getId());
		merchant.setType("1");
		new MerchantManager(app).saveMerchant(merchant);
		// Chat login uses the user id as name and the MD5 password kept on the user; with no
		// callback, the looper is idled briefly afterwards.
		EMChatManager.getInstance().login(String.valueOf(user.getId()), user.getLoginPwd(), null);
		Robo.idle(Duration.ofMillis(10));
	}
}
