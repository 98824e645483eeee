package com.talviren.kitchen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.api.UserApi;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.resp.BaseResponse;
import com.talviren.kitchen.resp.LoginResponse;
import com.talviren.kitchen.util.Md5Util;

import backend.BackendServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

/** Test support: the backend replacement, the main looper, started activities and what a screen shows. */
public final class Robo {

	private static BackendServer server;

	private Robo() {
	}

	/** One backend replacement for the whole run, on a free port of 127.0.0.1; the app's setting points at it. */
	public static synchronized BackendServer server() {
		if (server == null) {
			server = BackendServer.start(0);
			System.setProperty("kitchen.backend", server.baseUrl());
		}
		return server;
	}

	/** Keeps what an API call answered. */
	public static class Answer<T extends BaseResponse> extends BaseApiCallback<T> {
		public T success;
		public T failure;
		public Throwable error;
		public boolean finished;

		public Answer(Activity activity, Class<T> type) {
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

	/** Registers a phone through the app's own calls: code (type "0"), verify, register with the MD5 password. */
	public static void register(String phone, String password) {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Answer<BaseResponse> code = new Answer<>(activity, BaseResponse.class);
		UserApi.getInstance().getVerifyCode(phone, "0", code);
		waitFor(() -> code.finished);
		Answer<BaseResponse> verify = new Answer<>(activity, BaseResponse.class);
		UserApi.getInstance().verifyCode(phone, server().lastCode(phone), verify);
		waitFor(() -> verify.finished);
		Answer<LoginResponse> regist = new Answer<>(activity, LoginResponse.class);
		UserApi.getInstance().register(phone, Md5Util.md5(password), Md5Util.md5(password), regist);
		waitFor(() -> regist.finished);
		if (regist.success == null) {
			throw new AssertionError("not registered: " + phone);
		}
	}

	/** Registers, then logs in through UserApi, and gives the user with its MD5 password as the login screen keeps it. */
	public static UserDto registerAndLogin(String phone, String password) {
		register(phone, password);
		Answer<LoginResponse> login = new Answer<>(Robolectric.buildActivity(Activity.class).setup().get(), LoginResponse.class);
		UserApi.getInstance().login(phone, Md5Util.md5(password), login);
		waitFor(() -> login.finished);
		UserDto user = login.success.getUserDto();
		user.setLoginPwd(Md5Util.md5(password));
		return user;
	}

	/** Runs the main looper (and lets background requests finish) until the condition holds, for at most 10 s. */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not reached in 10 s");
			}
			idle(Duration.ofMillis(10));
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Moves the main looper's clock on by the given time, running what falls due. */
	public static void idle(Duration duration) {
		shadowOf(Looper.getMainLooper()).idleFor(duration);
	}

	/** Starts the next activity the app asked for, as the system would, and returns it (null when none). */
	public static <T extends Activity> T next(Class<T> expected) {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (intent == null) {
			return null;
		}
		if (!expected.getName().equals(intent.getComponent().getClassName())) {
			throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + expected.getName());
		}
		ActivityController<T> controller = Robolectric.buildActivity(expected, intent);
		return controller.setup().get();
	}

	/** The text of every visible TextView under the view, one per line. */
	public static String text(View view) {
		StringBuilder out = new StringBuilder();
		collect(view, out);
		return out.toString();
	}

	private static void collect(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			if (text != null && text.length() > 0) {
				out.append(text).append('\n');
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), out);
			}
		}
	}
}
