package com.talviren.kitchen.order;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talviren.kitchen.Robo;
import com.talviren.kitchen.db.ChatCleaner;
import com.talviren.kitchen.db.MerchantManager;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.dto.OrderDto;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.session.UserSession;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Test set-up for the order screens: a kitchen with a dish, buyers' orders, the session of a buyer or of the kitchen. */
public final class OrderFixture {

	private OrderFixture() {
	}

	/** A kitchen: its owner, its merchant record and one dish on the shelf. */
	public static final class Kitchen {
		public UserDto owner;
		public MerchantDto merchant;
		public int goodsId;
	}

	/** Posts a form (key, value, key, value...) to the backend replacement and gives its answer; fails unless reCode is "0". */
	public static JsonObject post(String path, Object... kv) {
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

	/** Registers the owner and opens a personal kitchen with one dish (all four service ways, express offered). */
	public static Kitchen kitchen(String phone, String dish, double price, int stock) {
		Kitchen k = new Kitchen();
		k.owner = Robo.registerAndLogin(phone, "secret123");
		JsonObject m = post("/client/kitchen/register/user", "userId", k.owner.getId(), "merchantName", dish + "小厨",
				"userName", "店主", "province", "上海市", "city", "上海市", "area", "黄浦区", "address", "南京东路1号");
		k.merchant = new Gson().fromJson(m.get("merchantDto"), MerchantDto.class);
		k.goodsId = post("/client/kitchen/goods/addType", "merchantId", k.merchant.getId(), "typeId", 101).get("goodsId").getAsInt();
		post("/client/kitchen/goods/add", "goodsId", k.goodsId, "name", dish, "price", price, "stock", stock,
				"addressType", 0, "addressType", 1, "addressType", 2, "send", 1);
		return k;
	}

	/** A buyer's order of count dishes in the given mode ("0" self, "1" delivery, "2" express), unpaid. */
	public static OrderDto order(UserDto buyer, Kitchen k, String mode, int count) {
		Object[] address = {};
		if (!"0".equals(mode)) {
			post("/client/user/address/add", "id", buyer.getId(), "name", "收货人", "phone", buyer.getPhone(), "province", "上海市",
					"city", "上海市", "area", "黄浦区", "address", "人民大道200号", "latitude", 31.23, "longtitude", 121.47);
			List<JsonObject> all = Robo.server().table("addresses");
			address = new Object[] {"addressId", all.get(all.size() - 1).get("id").getAsInt()};
		}
		Object[] form = {"merchantId", k.merchant.getId(), "userId", buyer.getId(), "goodsId", k.goodsId, "goodsCount", count,
				"mode", mode, "distributionDate", System.currentTimeMillis(), "myRequest", "少放辣"};
		Object[] all = new Object[form.length + address.length];
		System.arraycopy(form, 0, all, 0, form.length);
		System.arraycopy(address, 0, all, form.length, address.length);
		return new Gson().fromJson(post("/client/goods/order/add", all).get("orderDto"), OrderDto.class);
	}

	/** The payment service reports the order paid. */
	public static void pay(OrderDto order) {
		if (!Robo.server().markPaid(order.getOrderId(), "alipay")) {
			throw new AssertionError("not paid: " + order.getOrderId());
		}
	}

	/** The kitchen ships the order (express company 1 and a number for express orders). */
	public static void ship(Kitchen k, OrderDto order) {
		if ("2".equals(order.getMode())) {
			post("/client/merchant/send", "merchantId", k.merchant.getId(), "orderId", order.getId(), "companyId", 1, "number", "SF1001");
		} else {
			post("/client/merchant/send", "merchantId", k.merchant.getId(), "orderId", order.getId());
		}
	}

	/** The backend replacement's order (as the app would read it). */
	public static JsonObject stored(OrderDto order) {
		for (JsonObject o : Robo.server().orders()) {
			if (o.get("id").getAsInt() == order.getId()) {
				return o;
			}
		}
		throw new AssertionError("no order " + order.getId());
	}

	/** The order as it stands now, as the lists hand it to the detail screen. */
	public static OrderDto current(OrderDto order) {
		return new Gson().fromJson(stored(order), OrderDto.class);
	}

	/** Signs the user in as the login screen leaves it; with a merchant, as the kitchen tab keeps it too. */
	public static void login(UserDto user, MerchantDto merchant) {
		new ChatCleaner(RuntimeEnvironment.getApplication()).saveUser(user);
		UserSession.getInstance(RuntimeEnvironment.getApplication()).setUser(user);
		if (merchant != null) {
			new MerchantManager(RuntimeEnvironment.getApplication()).saveMerchant(merchant);
		}
	}

	/** Signs out (for @After). */
	public static void logout() {
		UserSession.getInstance(RuntimeEnvironment.getApplication()).clearUser();
		new ChatCleaner(RuntimeEnvironment.getApplication()).clean();
		new MerchantManager(RuntimeEnvironment.getApplication()).clear();
	}

	/** The text of the latest toast (the app's toasts carry their own view), or "" when none was shown. */
	public static String toast() {
		Toast t = ShadowToast.getLatestToast();
		if (t == null) {
			return "";
		}
		return t.getView() == null ? ShadowToast.getTextOfLatestToast() : Robo.text(t.getView());
	}
}
