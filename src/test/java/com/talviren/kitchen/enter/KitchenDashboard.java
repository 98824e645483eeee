package com.talviren.kitchen.enter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.talviren.kitchen.Robo;
import com.talviren.kitchen.api.ApiClient;
import com.talviren.kitchen.db.ChatCleaner;
import com.talviren.kitchen.db.MerchantManager;
import com.talviren.kitchen.dto.GoodsDto;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.main.fragment.KitchenLoginFragment;
import com.talviren.kitchen.resp.GoodsIdResponse;
import com.talviren.kitchen.resp.GoodsInfoResponse;
import com.talviren.kitchen.resp.MerchantInfoResponse;
import com.talviren.kitchen.session.UserSession;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The kitchen tests' start: a logged-in user whose private kitchen the backend holds (kept on the phone as the login
 * screen keeps it), the kitchen dashboard (KitchenLoginFragment) that starts each job, and a child screen's answer
 * handed back to its caller as the system would.
 */
public final class KitchenDashboard {

	private KitchenDashboard() {
	}

	/** Registers and logs in the phone, opens its private kitchen and keeps user and merchant as the login screen does. */
	public static MerchantDto openKitchen(String phone) {
		UserDto user = Robo.registerAndLogin(phone, "secret123");
		Robo.Answer<MerchantInfoResponse> kitchen = new Robo.Answer<>(host(), MerchantInfoResponse.class);
		ApiClient.getInstance().registerKitchenUser(user.getId(), "王小厨", "王家小厨" + phone.substring(7), "0", "四川省",
				"成都市", "上海市", "上海市", "黄浦区", "南京东路1号", 31.2304, 121.4737, kitchen);
		Robo.waitFor(() -> kitchen.finished);
		MerchantDto merchant = kitchen.success.getMerchantDto();
		new ChatCleaner(RuntimeEnvironment.getApplication()).saveUser(user);
		UserSession.getInstance(RuntimeEnvironment.getApplication()).setUser(user);
		new MerchantManager(RuntimeEnvironment.getApplication()).saveMerchant(merchant);
		return merchant;
	}

	/** A dish made through the calls the add-dish screens use (GOODS_ID, then ADD_FOODS with name and price). */
	public static GoodsDto dish(MerchantDto merchant, int typeId, String name, double price) {
		Robo.Answer<GoodsIdResponse> id = new Robo.Answer<>(host(), GoodsIdResponse.class);
		ApiClient.getInstance().getGoodsId(merchant.getId(), typeId, id);
		Robo.waitFor(() -> id.finished);
		Robo.Answer<GoodsInfoResponse> food = new Robo.Answer<>(host(), GoodsInfoResponse.class);
		ApiClient.getInstance().updateFood(id.success.getGoodsId(), 0, null, name, price, 0, null, null, null, 0, null, null,
				null, null, null, null, null, null, null, null, food);
		Robo.waitFor(() -> food.finished);
		return food.success.getGoodsDto();
	}

	/** Shows the dashboard, taps the item with that id and gives the screen it started. */
	public static <T extends Activity> T tap(int itemId, Class<T> screen) {
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		KitchenLoginFragment dashboard = new KitchenLoginFragment();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, dashboard).commitNow();
		dashboard.getView().findViewById(itemId).performClick();
		Robo.idle(Duration.ofMillis(100));
		return Robo.next(screen);
	}

	/** Hands the finished child's result to the screen that started it for a result. */
	public static void answer(Activity caller, Activity child) {
		shadowOf(caller).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
		Robo.idle(Duration.ofMillis(100));
	}

	/** Forgets the logged-in user and the kept merchant. */
	public static void clear() {
		UserSession.getInstance(RuntimeEnvironment.getApplication()).clearUser();
		new ChatCleaner(RuntimeEnvironment.getApplication()).clean();
		new MerchantManager(RuntimeEnvironment.getApplication()).clear();
	}

	private static Activity host() {
		return Robolectric.buildActivity(Activity.class).setup().get();
	}
}
