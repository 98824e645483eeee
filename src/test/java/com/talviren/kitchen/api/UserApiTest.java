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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** UserApi against the backend replacement, and the rules BaseApiCallback applies to what comes back. */
@RunWith(RobolectricTestRunner.class)
public class UserApiTest {

	private Activity activity;

	static class Recorder<T extends BaseResponse> extends BaseApiCallback<T> {
		T success;
		T failure;
		Throwable error;
		boolean finished;

		Recorder(Activity activity, Class<T> type) {
			super(activity, type);
		}

		@Override
		public void onSuccess(Object tag, T resp) {
			success = resp;
		}

		@Override
		public void onFailure(Object tag, T resp) {
			failure = resp;
		}

		@Override
		public void onFailure(Throwable t, int errorNo, String strMsg) {
			super.onFailure(t, errorNo, strMsg);
			error = t;
		}

		@Override
		public void onFinish() {
			finished = true;
		}
	}

	@Before
	public void setUp() {
		Robo.server();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/** Registers through the app's own calls: code (type "0"), verify, register with the MD5 password. */
	static void register(Activity activity, String phone, String password) {
		Recorder<BaseResponse> code = new Recorder<>(activity, BaseResponse.class);
		UserApi.getInstance().getVerifyCode(phone, "0", code);
		Robo.waitFor(() -> code.finished);
		Recorder<BaseResponse> verify = new Recorder<>(activity, BaseResponse.class);
		UserApi.getInstance().verifyCode(phone, Robo.server().lastCode(phone), verify);
		Robo.waitFor(() -> verify.finished);
		Recorder<LoginResponse> regist = new Recorder<>(activity, LoginResponse.class);
		UserApi.getInstance().register(phone, Md5Util.md5(password), Md5Util.md5(password), regist);
		Robo.waitFor(() -> regist.finished);
		assertNotNull("registered", regist.success);
	}

	@Test
	public void loginWithTheRightPasswordGivesTheUser() {
		register(activity, "13800000001", "secret123");
		Recorder<LoginResponse> login = new Recorder<>(activity, LoginResponse.class);
		UserApi.getInstance().login("13800000001", Md5Util.md5("secret123"), login);
		Robo.waitFor(() -> login.finished);
		assertNotNull(login.success);
		assertEquals("13800000001", login.success.getUserDto().getPhone());
	}

	@Test
	public void aWrongPasswordIsAFailureWithTheServersMessage() {
		register(activity, "13800000002", "secret123");
		Recorder<LoginResponse> login = new Recorder<>(activity, LoginResponse.class);
		UserApi.getInstance().login("13800000002", Md5Util.md5("wrong-one"), login);
		Robo.waitFor(() -> login.finished);
		assertNull(login.success);
		assertNotNull(login.failure);
		assertTrue(!"0".equals(login.failure.getReCode()));
		assertTrue(login.failure.getReMsg().length() > 0);
	}

	@Test
	public void aBodyThatIsNotJsonAndAnHttpErrorShowLoadFailed() {
		String loadFailed = activity.getString(R.string.load_failed);
		for (String path : new String[] { "/Kitchen/html/protocol.html", "/Kitchen/client/no/such/call" }) {
			Recorder<BaseResponse> call = new Recorder<>(activity, BaseResponse.class);
			UserApi.getInstance().getClient().post(Robo.server().baseUrl() + path, new AjaxParams(), call);
			Robo.waitFor(() -> call.error != null);
			assertNull(call.success);
			assertNull(call.failure);
			TextView shown = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_content);
			assertEquals(path, loadFailed, shown.getText().toString());
		}
	}
}
