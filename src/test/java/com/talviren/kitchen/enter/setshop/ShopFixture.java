package com.talviren.kitchen.enter.setshop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talviren.kitchen.R;
import com.talviren.kitchen.Robo;
import com.talviren.kitchen.api.ApiClient;
import com.talviren.kitchen.db.ChatCleaner;
import com.talviren.kitchen.db.MerchantManager;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.main.fragment.KitchenLoginFragment;
import com.talviren.kitchen.resp.MerchantInfoResponse;
import com.talviren.kitchen.session.UserSession;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Set-up and read-outs of the shop settings tests. */
final class ShopFixture {

	private ShopFixture() {
	}

	/** Registers and logs in the phone, opens its private kitchen and keeps user and merchant as the login screen does. */
	static MerchantDto openKitchen(String phone) {
		UserDto user = Robo.registerAndLogin(phone, "secret123");
		Robo.Answer<MerchantInfoResponse> kitchen = new Robo.Answer<>(Robolectric.buildActivity(Activity.class).setup().get(),
				MerchantInfoResponse.class);
		ApiClient.getInstance().registerKitchenUser(user.getId(), "王小厨", "王家小厨" + phone.substring(7), "0", "四川省",
				"成都市", "上海市", "上海市", "黄浦区", "南京东路1号", 31.2304, 121.4737, kitchen);
		Robo.waitFor(() -> kitchen.finished);
		MerchantDto merchant = kitchen.success.getMerchantDto();
		new ChatCleaner(RuntimeEnvironment.getApplication()).saveUser(user);
		UserSession.getInstance(RuntimeEnvironment.getApplication()).setUser(user);
		new MerchantManager(RuntimeEnvironment.getApplication()).saveMerchant(merchant);
		return merchant;
	}

	/** Forgets the logged-in user and the kept merchant. */
	static void clear() {
		UserSession.getInstance(RuntimeEnvironment.getApplication()).clearUser();
		new ChatCleaner(RuntimeEnvironment.getApplication()).clean();
		new MerchantManager(RuntimeEnvironment.getApplication()).clear();
	}

	/** Shows the kitchen dashboard (KitchenLoginFragment), taps the item with that id and gives the screen it started. */
	static <T extends Activity> T tap(int itemId, Class<T> screen) {
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		KitchenLoginFragment dashboard = new KitchenLoginFragment();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, dashboard).commitNow();
		dashboard.getView().findViewById(itemId).performClick();
		Robo.idle(Duration.ofMillis(100));
		return Robo.next(screen);
	}

	/** The overview as the dashboard starts it. */
	static SetShopActivity overview() {
		return Robolectric.buildActivity(SetShopActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), SetShopActivity.class)).setup().get();
	}

	/** Hands the finished child's result to the screen that started it for a result, as the system would. */
	static void answer(Activity caller, Activity child) {
		shadowOf(caller).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
		Robo.idle(Duration.ofMillis(100));
	}

	/** Posts a form (key, value, ...) to the backend replacement as another client would; fails unless reCode is "0". */
	static JsonObject post(String path, Object... kv) {
		try {
			StringBuilder body = new StringBuilder();
			for (int k = 0; k < kv.length; k += 2) {
				body.append(k == 0 ? "" : "&").append(kv[k]).append('=')
						.append(URLEncoder.encode(String.valueOf(kv[k + 1]), "UTF-8"));
			}
			HttpURLConnection c = (HttpURLConnection) new URL(Robo.server().baseUrl() + "/Kitchen" + path).openConnection();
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

	/**
	 * A confirmed sale that credits the kitchen: a dish at that price, a buyer's order of one (ADD_ORDER, self pickup),
	 * the payment notice, shipping (SEND_GOODS) and the buyer's confirmation (SUBMIT_GAIN_GOODS).
	 */
	static void sale(MerchantDto kitchen, String buyerPhone, double price) {
		Robo.register(buyerPhone, "buyer123");
		int buyer = Robo.server().user(buyerPhone).get("id").getAsInt();
		int goodsId = post("/client/kitchen/goods/addType", "merchantId", kitchen.getId(), "typeId", 101).get("goodsId").getAsInt();
		post("/client/kitchen/goods/add", "goodsId", goodsId, "name", "红烧肉", "price", price, "stock", 10);
		JsonObject order = post("/client/goods/order/add", "merchantId", kitchen.getId(), "userId", buyer, "goodsId", goodsId,
				"goodsCount", 1, "mode", 0).getAsJsonObject("orderDto");
		post("/pay/notify", "orderNo", order.get("orderId").getAsString(), "channel", "alipay");
		post("/client/merchant/send", "merchantId", kitchen.getId(), "orderId", order.get("id").getAsInt());
		post("/client/goods/order/submit", "orderId", order.get("id").getAsInt(), "userId", buyer);
	}

	/** The kitchen as the backend replacement holds it. */
	static JsonObject stored(MerchantDto kitchen) {
		return Robo.server().merchantOfUser(kitchen.getUserId());
	}

	/** The text of the latest toast (the app's toasts carry their own view), or "" when none was shown. */
	static String toast() {
		Toast t = ShadowToast.getLatestToast();
		if (t == null) {
			return "";
		}
		return t.getView() == null ? ShadowToast.getTextOfLatestToast()
				: ((TextView) t.getView().findViewById(R.id.toast_content)).getText().toString();
	}

	/** The text a screen's TextView shows. */
	static String shown(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Clicks a view and lets the looper run (ButterKnife drops a second click until it has). */
	static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		Robo.idle(Duration.ofMillis(100));
	}
}
