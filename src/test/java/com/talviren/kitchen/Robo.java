package com.talviren.kitchen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.api.UserApi;
import com.talviren.kitchen.db.ChatCleaner;
import com.talviren.kitchen.db.MerchantManager;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.resp.BaseResponse;
import com.talviren.kitchen.resp.LoginResponse;
import com.talviren.kitchen.session.UserSession;
import com.talviren.kitchen.util.Md5Util;

import backend.BackendServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Test support: the backend replacement, the session, the main looper, started activities and what a screen shows. */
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

	/** A new, empty backend replacement in place of the run's one. */
	public static synchronized BackendServer freshServer() {
		server.stop();
		server = null;
		return server();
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

	/** A plain started activity, to host a request or a dialog. */
	public static Activity host() {
		return Robolectric.buildActivity(Activity.class).setup().get();
	}

	/** Makes a call through the app's API (the request given the answer to fill) and gives its success; fails without one. */
	public static <T extends BaseResponse> T call(Class<T> type, Consumer<Answer<T>> request) {
		Answer<T> answer = new Answer<>(host(), type);
		request.accept(answer);
		waitFor(() -> answer.finished);
		if (answer.success == null) {
			throw new AssertionError(answer.failure == null ? "no answer" : answer.failure.getReMsg());
		}
		return answer.success;
	}

	/** Registers a phone through the app's own calls: code (type "0"), verify, register with the MD5 password. */
	public static void register(String phone, String password) {
		Activity activity = host();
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
		Answer<LoginResponse> login = new Answer<>(host(), LoginResponse.class);
		UserApi.getInstance().login(phone, Md5Util.md5(password), login);
		waitFor(() -> login.finished);
		UserDto user = login.success.getUserDto();
		user.setLoginPwd(Md5Util.md5(password));
		return user;
	}

	/** Registers and logs in the phone (password "secret123"), kept as the login screen keeps a user. */
	public static UserDto logIn(String phone) {
		UserDto user = registerAndLogin(phone, "secret123");
		keep(user, null);
		return user;
	}

	/** Signs the user in as the login screen leaves it; with a merchant, as the kitchen tab keeps it too. */
	public static void keep(UserDto user, MerchantDto merchant) {
		new ChatCleaner(RuntimeEnvironment.getApplication()).saveUser(user);
		UserSession.getInstance(RuntimeEnvironment.getApplication()).setUser(user);
		if (merchant != null) {
			new MerchantManager(RuntimeEnvironment.getApplication()).saveMerchant(merchant);
		}
	}

	/** Forgets the logged-in user, the chat's user and the kept merchant (for @After). */
	public static void logOut() {
		UserSession.getInstance(RuntimeEnvironment.getApplication()).clearUser();
		new ChatCleaner(RuntimeEnvironment.getApplication()).clean();
		new MerchantManager(RuntimeEnvironment.getApplication()).clear();
	}

	/** Posts a form (key, value, ...; keys may repeat) to the backend replacement as another client would; fails unless reCode is "0". */
	public static JsonObject post(String path, Object... kv) {
		try {
			StringBuilder body = new StringBuilder();
			for (int k = 0; k < kv.length; k += 2) {
				body.append(k == 0 ? "" : "&").append(kv[k]).append('=')
						.append(URLEncoder.encode(String.valueOf(kv[k + 1]), "UTF-8"));
			}
			HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + "/Kitchen" + path).openConnection();
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			try (OutputStream out = c.getOutputStream()) {
				out.write(body.toString().getBytes(StandardCharsets.UTF_8));
			}
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			try (InputStream in = c.getInputStream()) {
				in.transferTo(answer);
			}
			JsonObject o = JsonParser.parseString(answer.toString("UTF-8")).getAsJsonObject();
			if (!"0".equals(o.get("reCode").getAsString())) {
				throw new AssertionError(path + ": " + o);
			}
			return o;
		} catch (java.io.IOException e) {
			throw new AssertionError(e);
		}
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

	/** The text of the latest toast (the app's toasts carry their own view), or "" when none was shown. */
	public static String toast() {
		Toast t = ShadowToast.getLatestToast();
		if (t == null) {
			return "";
		}
		return t.getView() == null ? ShadowToast.getTextOfLatestToast()
				: ((TextView) t.getView().findViewById(R.id.toast_content)).getText().toString();
	}

	/** The text a screen's TextView shows. */
	public static String shown(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The text a TextView under the view shows. */
	public static String shown(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** Types the text into a screen's text field. */
	public static void type(Activity screen, int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}

	/** Clicks a view and lets the looper run (ButterKnife drops a second click until it has). */
	public static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		idle(Duration.ofMillis(100));
	}

	/** Clicks the adapter view's item at that position and lets the looper run. */
	public static void clickItem(AdapterView<?> view, int position) {
		view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
		idle(Duration.ofMillis(100));
	}

	/** Clicks the list's row (counted after its header rows) and lets the looper run. */
	public static void clickRow(ListView list, int row) {
		clickItem(list, list.getHeaderViewsCount() + row);
	}

	/** Pulls the list up, as a user asking for the next page does. */
	public static void pullUp(PullToRefreshBase<ListView> view) {
		refreshListener(view).onPullUpToRefresh(view);
	}

	/** Pulls the list down, as a user asking for it afresh does. */
	public static void pullDown(PullToRefreshBase<ListView> view) {
		refreshListener(view).onPullDownToRefresh(view);
	}

	/** The listener the pull-to-refresh widget calls on a pull. */
	@SuppressWarnings("unchecked")
	private static PullToRefreshBase.OnRefreshListener2<ListView> refreshListener(PullToRefreshBase<ListView> view) {
		try {
			Field field = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
			field.setAccessible(true);
			return (PullToRefreshBase.OnRefreshListener2<ListView>) field.get(view);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** A new 60 x 40 JPEG picture in a temporary file. */
	public static File picture() throws Exception {
		File picture = File.createTempFile("picture", ".jpg");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return picture;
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
