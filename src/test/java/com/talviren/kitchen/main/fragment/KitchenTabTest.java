/*
 * Checks which fragment and buttons MainActivity's kitchen tab (index 2) shows in four cases. The
 * cases are a logged-out user, a user without a kitchen, a user with a private kitchen, and an
 * enterprise kitchen before and after the backend sets its status to "2". Kitchens are created
 * through ApiClient calls whose replies land in Robo.Answer objects that the tests poll until
 * finished. keep then fetches the user's info and passes user and merchant to Robo.keep, and a new
 * MainActivity is built to read them. The first test holds an ActivityController so it can pause,
 * stop, restart and resume MainActivity around the login screen in that order.
 */
package com.talviren.kitchen.main.fragment;

import static com.talviren.kitchen.Robo.host;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.talviren.kitchen.MainActivity;
import com.talviren.kitchen.R;
import com.talviren.kitchen.Robo;
import com.talviren.kitchen.api.ApiClient;
import com.talviren.kitchen.api.UserApi;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.enter.openkitchen.OpenKitchenActivity;
import com.talviren.kitchen.enter.setshop.SetShopActivity;
import com.talviren.kitchen.login.LoginActivity;
import com.talviren.kitchen.login.RegesitActivity;
import com.talviren.kitchen.resp.LoginResponse;
import com.talviren.kitchen.resp.MerchantInfoResponse;
import com.easemob.chat.EMChatManager;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The kitchen tab shows the pitch (NOT_REGIST_KITCHEN) with log in / register / open a kitchen, or the kitchen's dashboard. */
@RunWith(RobolectricTestRunner.class)
public class KitchenTabTest {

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
	public void thePitchThenALoginFromTheTabShowsTheKitchensDashboard() {
		UserDto owner = Robo.registerAndLogin("13950000001", "secret123");
		// The account and its kitchen exist before MainActivity is built, yet the tab still shows
		// the pitch with login and register buttons until the login below returns.
		kitchen(owner, "阿婆小厨");
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		kitchenTab(main);
		Robo.waitFor(() -> Robo.shown(main, R.id.m_describe).length() > 0);
		// The expected string carries the wrapping newlines exactly as Robo.shown reports them.
		assertEquals("开一间自己的私房厨房，把拿手菜分享给邻\n居。\n", Robo.shown(main, R.id.m_describe));
		assertVisible(main, R.id.tv_login, R.id.tv_regsit);
		assertGone(main, R.id.tv_open_kitchen, R.id.tv_enterprise);

		main.findViewById(R.id.tv_login).performClick();
		Robo.idle(Duration.ofMillis(100));
		// MainActivity is paused and stopped while LoginActivity runs; restart, answer and resume
		// below bring it back in lifecycle order.
		controller.pause().stop();
		LoginActivity login = Robo.next(LoginActivity.class);
		((TextView) login.findViewById(R.id.mPhoneEt)).setText("13950000001");
		((TextView) login.findViewById(R.id.mPassWordEt)).setText("secret123");
		login.findViewById(R.id.loginButton).performClick();
		Robo.waitFor(login::isFinishing);
		controller.restart();
		// The result is delivered between restart and resume, the order in which Android calls
		// onActivityResult before onResume.
		answer(main, login);
		controller.resume();
		Robo.idle(Duration.ofMillis(100));

		assertEquals(KitchenLoginFragment.class, shown(main).getClass());
		assertEquals("阿婆小厨", Robo.shown(main, R.id.store_name));
		// store_address shows the first province and city passed to registerKitchenUser, joined by
		// a space, not the later 上海市 pair.
		assertEquals("四川省 成都市", Robo.shown(main, R.id.store_address));
	}

	@Test
	public void withoutAKitchenRegisterOrOpenOneIsOffered() {
		MainActivity loggedOut = Robolectric.buildActivity(MainActivity.class).setup().get();
		kitchenTab(loggedOut);
		loggedOut.findViewById(R.id.tv_regsit).performClick();
		Robo.idle(Duration.ofMillis(100));
		// Logged out, the register button starts RegesitActivity.
		assertNotNull(Robo.next(RegesitActivity.class));

		// No kitchen was made for this user, so after keep the tab shows KitchenUnloginFragment
		// with only tv_open_kitchen visible.
		keep(Robo.registerAndLogin("13950000002", "secret123"));
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		kitchenTab(main);
		assertEquals(KitchenUnloginFragment.class, shown(main).getClass());
		assertVisible(main, R.id.tv_open_kitchen);
		assertGone(main, R.id.tv_login, R.id.tv_regsit, R.id.tv_enterprise);
		main.findViewById(R.id.tv_open_kitchen).performClick();
		Robo.idle(Duration.ofMillis(100));
		assertNotNull(Robo.next(OpenKitchenActivity.class));
	}

	@Test
	public void anEnterpriseKitchenUnderReviewShowsItsProfileAndOncePassedItsManagement() throws Exception {
		// The same empty temp file is passed for all five photo arguments of the application
		// below.
		File photo = File.createTempFile("photo", ".jpg");
		UserDto user = Robo.registerAndLogin("13950000003", "secret123");
		Robo.Answer<MerchantInfoResponse> applied = new Robo.Answer<>(host(), MerchantInfoResponse.class);
		ApiClient.getInstance().registerMerchantKitchen("1", user.getId(), "钱大厨", "110101199003071234", "13950000003", photo,
				photo, photo, photo, photo, "0", "企业餐饮", "80", "上海市黄浦区南京东路2号", applied);
		// registerMerchantKitchen answers asynchronously into applied; its finished flag is polled
		// before success is read.
		Robo.waitFor(() -> applied.finished);
		keep(user);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		kitchenTab(main);
		assertEquals(KitchenUnloginFragment.class, shown(main).getClass());
		// While the application is unreviewed, tv_enterprise reads 企业资料 and opens SetShopActivity.
		assertEquals("企业资料", Robo.shown(main, R.id.tv_enterprise));
		main.findViewById(R.id.tv_enterprise).performClick();
		Robo.idle(Duration.ofMillis(100));
		assertNotNull(Robo.next(SetShopActivity.class));

		// keep runs again after the status change so the stored merchant carries the new status
		// for the MainActivity built next.
		Robo.server().setMerchantStatus(applied.success.getMerchantDto().getId(), "2");
		keep(user);
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		kitchenTab(main);
		assertEquals("厨房管理", Robo.shown(main, R.id.tv_enterprise));
		main.findViewById(R.id.tv_enterprise).performClick();
		Robo.idle(Duration.ofMillis(100));
		// Once passed, the same button reads 厨房管理 and swaps the tab's content to
		// KitchenLoginFragment rather than starting an activity.
		assertEquals(KitchenLoginFragment.class, shown(main).getClass());
	}

	/** A private kitchen the backend holds for the user, as the personal application makes it. */
	private static void kitchen(UserDto user, String name) {
		Robo.Answer<MerchantInfoResponse> kitchen = new Robo.Answer<>(host(), MerchantInfoResponse.class);
		ApiClient.getInstance().registerKitchenUser(user.getId(), "王阿婆", name, "女", "四川省", "成都市", "上海市", "上海市",
				"黄浦区", "南京东路1号", 31.2304, 121.4737, kitchen);
		// Waiting on finished makes sure the kitchen exists on the backend before the caller goes
		// on.
		Robo.waitFor(() -> kitchen.finished);
	}

	/** Keeps the user and the merchant USER_INFO gives as the login screen keeps them. */
	private void keep(UserDto user) {
		Robo.Answer<LoginResponse> info = new Robo.Answer<>(host(), LoginResponse.class);
		UserApi.getInstance().getUserInfo(user.getPhone(), info);
		Robo.waitFor(() -> info.finished);
		// The merchant passed on is the one in the getUserInfo reply, fetched by the user's phone.
		Robo.keep(user, info.success.getMerchantDto());
	}

	private static void kitchenTab(MainActivity main) {
		// Tab index 2 is the kitchen tab; 100 ms of idle time lets its fragment attach before any
		// lookup.
		main.tabHost.getTabWidget().getChildTabViewAt(2).performClick();
		Robo.idle(Duration.ofMillis(100));
	}

	/** The fragment the kitchen tab shows in its content. */
	private static Fragment shown(MainActivity main) {
		return main.getSupportFragmentManager().findFragmentById(R.id.content);
	}

	private static void answer(Activity caller, Activity child) {
		// Hands child's result code and result intent to caller through its shadow, as if child
		// had just returned to it.
		shadowOf(caller).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	private static void assertVisible(Activity activity, int... ids) {
		for (int id : ids) {
			assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
		}
	}

	private static void assertGone(Activity activity, int... ids) {
		for (int id : ids) {
			// Any visibility other than VISIBLE passes, so INVISIBLE counts as gone as well as
			// GONE.
			assertTrue(activity.findViewById(id).getVisibility() != View.VISIBLE);
		}
	}
}
