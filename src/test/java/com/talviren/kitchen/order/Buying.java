package com.talviren.kitchen.order;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talviren.kitchen.Robo;
import com.talviren.kitchen.api.ShopApi;
import com.talviren.kitchen.db.ChatCleaner;
import com.talviren.kitchen.db.MerchantManager;
import com.talviren.kitchen.dto.GoodsDto;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.resp.GoodsInfoResponse;
import com.talviren.kitchen.session.UserSession;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Setup shared by the buying tests (J14–J19): kitchens, dishes, buyers and comments in the backend replacement. */
public final class Buying {

	private Buying() {
	}

	/** POSTs a form (pairs of key, value; keys may repeat) to the backend replacement and gives its JSON answer. */
	public static JsonObject post(String path, String... kv) {
		try {
			StringBuilder body = new StringBuilder();
			for (int i = 0; i < kv.length; i += 2) {
				body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(Robo.server().baseUrl() + "/Kitchen" + path).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			try (OutputStream out = conn.getOutputStream()) {
				out.write(body.toString().getBytes(StandardCharsets.UTF_8));
			}
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			try (InputStream in = conn.getInputStream()) {
				in.transferTo(bytes);
			}
			JsonObject answer = JsonParser.parseString(bytes.toString("UTF-8")).getAsJsonObject();
			if (!"0".equals(answer.get("reCode").getAsString())) {
				throw new AssertionError(path + ": " + answer);
			}
			return answer;
		} catch (java.io.IOException e) {
			throw new AssertionError(e);
		}
	}

	/** Registers a cook and opens a personal kitchen (name, address) for them; gives the kitchen's id. */
	public static int kitchen(String phone, String name) {
		Robo.register(phone, "secret123");
		int userId = Robo.server().user(phone).get("id").getAsInt();
		JsonObject m = post("/client/kitchen/register/user", "userId", "" + userId, "merchantName", name,
				"userName", "王师傅", "province", "上海市", "city", "上海市", "area", "黄浦区", "address", "南京东路1号",
				"latitude", "31.2304", "longtitude", "121.4737");
		return m.getAsJsonObject("merchantDto").get("id").getAsInt();
	}

	/** Puts a dish on the kitchen's shelf, offered for the service modes given ("0".."3"); gives its id. */
	public static int dish(int merchantId, String name, double price, int stock, String... modes) {
		int goodsId = post("/client/kitchen/goods/addType", "merchantId", "" + merchantId, "typeId", "101")
				.get("goodsId").getAsInt();
		String[] kv = new String[10 + modes.length * 2];
		String[] head = { "goodsId", "" + goodsId, "name", name, "price", "" + price, "stock", "" + stock, "send", "0" };
		System.arraycopy(head, 0, kv, 0, head.length);
		for (int i = 0; i < modes.length; i++) {
			kv[10 + 2 * i] = "addressType";
			kv[11 + 2 * i] = modes[i];
		}
		post("/client/kitchen/goods/add", kv);
		return goodsId;
	}

	/** Registers and logs in a buyer, kept as the login screen keeps a user. */
	public static UserDto buyer(String phone) {
		UserDto user = Robo.registerAndLogin(phone, "secret123");
		Application app = RuntimeEnvironment.getApplication();
		new ChatCleaner(app).saveUser(user);
		UserSession.getInstance(app).setUser(user);
		return user;
	}

	/** Logs out whoever a test logged in. */
	public static void logout() {
		Application app = RuntimeEnvironment.getApplication();
		UserSession.getInstance(app).clearUser();
		new ChatCleaner(app).clean();
		new MerchantManager(app).clear();
	}

	/** The goods as GOODS_DETAIL gives them to that user (what the home page's goods banner opens the detail with). */
	public static GoodsDto detail(int goodsId, int userId) {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Robo.Answer<GoodsInfoResponse> answer = new Robo.Answer<>(activity, GoodsInfoResponse.class);
		ShopApi.getInstance().getGoodsDetail(goodsId, userId, answer);
		Robo.waitFor(() -> answer.finished);
		assertNotNull(answer.success);
		return answer.success.getGoodsDto();
	}

	/** An eater buys one of the goods (self pick-up), is paid, receives it and rates it: one comment on the goods. */
	public static void comment(int eaterId, int merchantId, int goodsId, int score, String text) {
		JsonObject order = post("/client/goods/order/add", "merchantId", "" + merchantId, "userId", "" + eaterId,
				"goodsId", "" + goodsId, "goodsCount", "1", "mode", "0", "distributionDate", "0").getAsJsonObject("orderDto");
		Robo.server().markPaid(order.get("orderId").getAsString(), "alipay");
		String orderId = order.get("id").getAsString();
		post("/client/goods/order/submit", "orderId", orderId, "userId", "" + eaterId);
		post("/client/goods/order/comment", "orderId", orderId, "userId", "" + eaterId, "goodsId", "" + goodsId,
				"level", "" + score, "comment", text);
	}

	/** The backend replacement's goods item of that id. */
	public static JsonObject goods(int goodsId) {
		for (JsonObject g : Robo.server().goods()) {
			if (g.get("id").getAsInt() == goodsId) {
				return g;
			}
		}
		throw new AssertionError("no goods " + goodsId);
	}

	/** The backend replacement's order of that id. */
	public static JsonObject order(int orderId) {
		for (JsonObject o : Robo.server().orders()) {
			if (o.get("id").getAsInt() == orderId) {
				return o;
			}
		}
		throw new AssertionError("no order " + orderId);
	}

	/** The text of the latest toast (the app's toasts carry their own view), or "" when none was shown. */
	public static String toast() {
		Toast t = ShadowToast.getLatestToast();
		if (t == null) {
			return "";
		}
		return t.getView() == null ? ShadowToast.getTextOfLatestToast() : Robo.text(t.getView()).trim();
	}
}
