/*
 * Checks login through LoginActivity against the Robo backend. It checks where the user ends up:
 * UserSession, ChatCleaner's current user and a connected chat client. It also checks what the
 * mine tab shows and what happens on the next start. The first test hands the login result back to
 * ProductToActivity by hand so the guide opens MainActivity. It then clears the UserSession
 * singleton by reflection and counts LOGIN_REPORT_LOCATION_INTENT broadcasts to see a second,
 * automatic login. The second test covers the screen's own empty-field checks and a wrong password
 * answered by the server.
 */
package com.talviren.kitchen.login;

import static com.talviren.kitchen.Robo.click;
import static com.talviren.kitchen.Robo.toast;
import static com.talviren.kitchen.Robo.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.TextView;

import com.talviren.kitchen.MainActivity;
import com.talviren.kitchen.R;
import com.talviren.kitchen.Robo;
import com.talviren.kitchen.db.ChatCleaner;
import com.talviren.kitchen.location.LocationHelper;
import com.talviren.kitchen.session.UserSession;
import com.talviren.kitchen.welcome.ProductToActivity;
import com.easemob.chat.EMChatManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Log in from the guide's "登录"; the session keeps the user, the mine tab shows them, the next start logs in by itself. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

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
	public void loggingInKeepsTheUserShowsThemAndTheNextStartLogsInAgain() throws Exception {
		String phone = "13900000301";
		// The account is registered first, so LoginActivity logs into a user that already exists
		// on the backend.
		Robo.register(phone, "secret123");
		ProductToActivity productTo = Robolectric.buildActivity(ProductToActivity.class).setup().get();
		click(productTo, R.id.login);
		LoginActivity login = Robo.next(LoginActivity.class);

		type(login, R.id.mPhoneEt, phone);
		type(login, R.id.mPassWordEt, "secret123");
		click(login, R.id.loginButton);
		// The login screen finishing is the signal of success; every check below depends on it.
		Robo.waitFor(login::isFinishing);
		assertEquals(login.getString(R.string.info_login_success), toast());
		UserSession session = UserSession.getInstance(app);
		assertTrue(session.isLoggedIn());
		assertEquals(phone, session.getUser().getPhone());
		// ChatCleaner keeps its own current user, separate from UserSession, and both must name
		// this phone.
		assertEquals(phone, new ChatCleaner(app).getCurrentUser().getPhone());
		assertTrue(EMChatManager.getInstance().isConnected());

		// The login's result code and intent are delivered to ProductToActivity through its
		// shadow; that delivery is what makes the guide start MainActivity.
		shadowOf(productTo).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
		MainActivity main = Robo.next(MainActivity.class);
		// Tab index 3 is the mine tab; the 100 ms idle lets its views fill before m_my_phone_num
		// is read.
		main.tabHost.getTabWidget().getChildTabViewAt(3).performClick();
		Robo.idle(Duration.ofMillis(100));
		assertEquals(phone, ((TextView) main.findViewById(R.id.m_my_phone_num)).getText().toString());

		// The next start: a new process reads the stored user, the guide opens MainActivity, which logs in again.
		Field instance = UserSession.class.getDeclaredField("instance");
		// With the private static field instance nulled, the next getInstance must build a new
		// UserSession, so the user has to come from what was stored rather than from memory.
		instance.setAccessible(true);
		instance.set(null, null);
		AtomicInteger loggedIn = new AtomicInteger();
		// The receiver is registered before the guide is built, so a login broadcast sent during
		// setup is still counted.
		LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				loggedIn.incrementAndGet();
			}
		}, new IntentFilter(LocationHelper.LOGIN_REPORT_LOCATION_INTENT));
		Robolectric.buildActivity(ProductToActivity.class).setup();
		assertNotNull(Robo.next(MainActivity.class));
		// The wait succeeds only while the count is exactly 1; a second broadcast arriving before
		// the check would keep the condition false.
		Robo.waitFor(() -> loggedIn.get() == 1);
		assertEquals(phone, UserSession.getInstance(app).getUser().getPhone());
	}

	@Test
	public void aWrongPasswordShowsTheServersMessageAndAnEmptyFieldTheScreensOwn() {
		Robo.register("13900000302", "secret123");
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

		// The empty-field toasts are asserted straight after each click with no waitFor, so these
		// checks must answer synchronously on the screen.
		click(login, R.id.loginButton);
		assertEquals(login.getString(R.string.toast_login_phone_empty), toast());
		type(login, R.id.mPhoneEt, "13900000302");
		click(login, R.id.loginButton);
		assertEquals(login.getString(R.string.toast_login_password_empty), toast());

		// secret124 differs from the registered password by one character; the server's message is
		// awaited, and the screen must stay open.
		type(login, R.id.mPassWordEt, "secret124");
		click(login, R.id.loginButton);
		Robo.waitFor(() -> "密码错误".equals(toast()));
		assertFalse(login.isFinishing());
		assertFalse(UserSession.getInstance(app).isLoggedIn());
		// A null current user shows that a failed login stores nobody in ChatCleaner.
		assertNull(new ChatCleaner(app).getCurrentUser());
	}
}
