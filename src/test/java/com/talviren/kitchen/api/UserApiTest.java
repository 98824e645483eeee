/*
 * Drives UserApi and its HTTP client against the server Robo provides, then checks what the
 * callback, a Robo.Answer, ends up holding. A right password gives a success, and a wrong one
 * gives a failure carrying the server's code and message. A body that is not JSON, or an HTTP
 * error, gives neither and shows a load-failed toast instead. Each test registers its own phone
 * number.
 */
package com.talviren.kitchen.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.talviren.kitchen.R;
import com.talviren.kitchen.Robo;
import com.talviren.kitchen.resp.BaseResponse;
import com.talviren.kitchen.resp.LoginResponse;
import com.talviren.kitchen.util.Md5Util;

import net.tsz.afinal.http.AjaxParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** UserApi against the backend replacement, and the rules BaseApiCallback applies to what comes back. */
@RunWith(RobolectricTestRunner.class)
public class UserApiTest {

	private Activity activity;

	@Before
	public void setUp() {
		// Robo.server() is called before every test; its result is not kept, since the third test
		// reaches it again through Robo.server().
		Robo.server();
		activity = Robo.host();
	}

	@Test
	public void loginWithTheRightPasswordGivesTheUser() {
		Robo.register("13800000001", "secret123");
		Robo.Answer<LoginResponse> login = new Robo.Answer<>(activity, LoginResponse.class);
		UserApi.getInstance().login("13800000001", Md5Util.md5("secret123"), login);
		// The answer arrives asynchronously, so the assertions wait on the finished flag rather
		// than reading it at once.
		Robo.waitFor(() -> login.finished);
		assertNotNull(login.success);
		assertEquals("13800000001", login.success.getUserDto().getPhone());
	}

	@Test
	public void aWrongPasswordIsAFailureWithTheServersMessage() {
		Robo.register("13800000002", "secret123");
		Robo.Answer<LoginResponse> login = new Robo.Answer<>(activity, LoginResponse.class);
		UserApi.getInstance().login("13800000002", Md5Util.md5("wrong-one"), login);
		Robo.waitFor(() -> login.finished);
		assertNull(login.success);
		assertNotNull(login.failure);
		// Any reCode other than "0" is a failure; the exact code is not pinned, only that it
		// differs from "0" and that a non-empty message came with it.
		assertTrue(!"0".equals(login.failure.getReCode()));
		assertTrue(login.failure.getReMsg().length() > 0);
	}

	@Test
	public void aBodyThatIsNotJsonAndAnHttpErrorShowLoadFailed() {
		String loadFailed = activity.getString(R.string.load_failed);
		// One path serves an HTML page, a body that is not JSON, and the other a call path the
		// server does not serve; both must end in the same toast.
		for (String path : new String[] { "/Kitchen/html/protocol.html", "/Kitchen/client/no/such/call" }) {
			Robo.Answer<BaseResponse> call = new Robo.Answer<>(activity, BaseResponse.class);
			UserApi.getInstance().getClient().post(Robo.server().baseUrl() + path, new AjaxParams(), call);
			// Waits on error rather than finished, since these calls end in neither success nor
			// failure.
			Robo.waitFor(() -> call.error != null);
			assertNull(call.success);
			assertNull(call.failure);
			TextView shown = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_content);
			// The path is the assertion message, so a mismatch names which of the two requests
			// went wrong.
			assertEquals(path, loadFailed, shown.getText().toString());
		}
	}
}
