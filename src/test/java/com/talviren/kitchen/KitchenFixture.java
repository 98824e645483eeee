package com.talviren.kitchen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talviren.kitchen.api.ApiClient;
import com.talviren.kitchen.api.ShopApi;
import com.talviren.kitchen.dto.GoodsDto;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.dto.OrderDto;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.enter.setshop.SetShopActivity;
import com.talviren.kitchen.main.fragment.KitchenLoginFragment;
import com.talviren.kitchen.resp.BaseResponse;
import com.talviren.kitchen.resp.GoodsIdResponse;
import com.talviren.kitchen.resp.GoodsInfoResponse;
import com.talviren.kitchen.resp.MerchantInfoResponse;

import java.time.Duration;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Kitchens, dishes, orders and comments in the backend replacement, made through the app's own calls or posted as another
 * client would; the kitchen dashboard (KitchenLoginFragment) that starts each kitchen job, and a child screen's answer
 * handed back to its caller as the system would.
 */
public final class KitchenFixture {

	private KitchenFixture() {
	}

	/** A kitchen: its owner, its merchant record and one dish on the shelf. */
	public static final class Kitchen {
		public UserDto owner;
		public MerchantDto merchant;
		public int goodsId;
	}

	/** Registers the phone, opens a private kitchen at (lat,lng) and gives its merchant. */
	public static MerchantDto open(String phone, String kitchenName, double lat, double lng) {
		return open(Robo.registerAndLogin(phone, "secret123"), kitchenName, lat, lng);
	}

	/** Registers and logs in the phone, opens its private kitchen and keeps user and merchant as the login screen does. */
	public static MerchantDto openKitchen(String phone) {
		UserDto user = Robo.registerAndLogin(phone, "secret123");
		MerchantDto merchant = open(user, "王家小厨" + phone.substring(7), 31.2304, 121.4737);
		Robo.keep(user, merchant);
		return merchant;
	}

	private static MerchantDto open(UserDto user, String kitchenName, double lat, double lng) {
		Robo.Answer<MerchantInfoResponse> kitchen = quiet(MerchantInfoResponse.class);
		ApiClient.getInstance().registerKitchenUser(user.getId(), "王小厨", kitchenName, "0", "四川省", "成都市",
				"上海市", "上海市", "黄浦区", "南京东路1号", lat, lng, kitchen);
		Robo.waitFor(() -> kitchen.finished);
		return kitchen.success.getMerchantDto();
	}

	/** A dish made through the calls the add-dish screens use (GOODS_ID, then ADD_FOODS with name and price). */
	public static GoodsDto dish(MerchantDto merchant, int typeId, String name, double price) {
		Robo.Answer<GoodsIdResponse> id = quiet(GoodsIdResponse.class);
		ApiClient.getInstance().getGoodsId(merchant.getId(), typeId, id);
		Robo.waitFor(() -> id.finished);
		Robo.Answer<GoodsInfoResponse> food = quiet(GoodsInfoResponse.class);
		ApiClient.getInstance().updateFood(id.success.getGoodsId(), 0, null, name, price, 0, null, null, null, 0, null, null,
				null, null, null, null, null, null, null, null, food);
		Robo.waitFor(() -> food.finished);
		return food.success.getGoodsDto();
	}

	/** Adds a dish (GOODS_ID, ADD_FOODS, then the stock update with its service types) and gives it as stored. */
	public static GoodsDto servedDish(MerchantDto merchant, int typeId, String name, double price, String... addressTypes) {
		Robo.Answer<GoodsIdResponse> id = quiet(GoodsIdResponse.class);
		ApiClient.getInstance().getGoodsId(merchant.getId(), typeId, id);
		Robo.waitFor(() -> id.finished);
		int goodsId = id.success.getGoodsId();
		Robo.Answer<GoodsInfoResponse> food = quiet(GoodsInfoResponse.class);
		ApiClient.getInstance().updateFood(goodsId, typeId, null, name, price, 0, null, null, null, 1, null, null,
				"家里做的" + name, null, null, null, null, null, null, null, food);
		Robo.waitFor(() -> food.finished);
		Robo.Answer<GoodsInfoResponse> stock = quiet(GoodsInfoResponse.class);
		ApiClient.getInstance().updateFoodStock(goodsId, addressTypes, 10, "1", stock);
		Robo.waitFor(() -> stock.finished);
		return stock.success.getGoodsDto();
	}

	/**
	 * A personal kitchen with one dish on the shelf (10 in stock), made through the app's own calls as the kitchen
	 * screens make them: {merchantId, goodsId}.
	 */
	public static int[] kitchenWithDish(String ownerPhone, String name, double price) {
		UserDto owner = Robo.registerAndLogin(ownerPhone, "secret123");
		int merchantId = Robo.call(MerchantInfoResponse.class, a -> ApiClient.getInstance().registerKitchenUser(owner.getId(),
				"王厨", "王家小厨", "1", "上海市", "上海市", "上海市", "上海市", "黄浦区", "人民大道1号", 31.2304, 121.4737, a))
				.getMerchantDto().getId();
		int goodsId = Robo.call(GoodsIdResponse.class, a -> ApiClient.getInstance().getGoodsId(merchantId, 101, a)).getGoodsId();
		Robo.call(GoodsInfoResponse.class, a -> ApiClient.getInstance().updateFood(goodsId, 101, null, name, price, 0, null, null,
				null, 1, null, null, "家常做法", null, null, null, null, null, null, null, a));
		Robo.call(GoodsInfoResponse.class, a -> ApiClient.getInstance().updateFoodStock(goodsId, new String[] { "0" }, 10, null, a));
		return new int[] { merchantId, goodsId };
	}

	/** The kitchen signs the dish up for a campaign (PARTICIPATE), as its promotions screen does. */
	public static void join(MerchantDto merchant, int activityId, GoodsDto dish) {
		Robo.Answer<BaseResponse> join = quiet(BaseResponse.class);
		ApiClient.getInstance().participateActivity(activityId, dish.getId(), merchant.getId(), join);
		Robo.waitFor(() -> join.finished);
		if (join.success == null) {
			throw new AssertionError("not joined: " + dish.getName());
		}
	}

	/** Registers a cook and opens a personal kitchen (name, address) for them, posted as another client would; gives its id. */
	public static int kitchen(String phone, String name) {
		Robo.register(phone, "secret123");
		int userId = Robo.server().user(phone).get("id").getAsInt();
		JsonObject m = Robo.post("/client/kitchen/register/user", "userId", userId, "merchantName", name,
				"userName", "王师傅", "province", "上海市", "city", "上海市", "area", "黄浦区", "address", "南京东路1号",
				"latitude", "31.2304", "longtitude", "121.4737");
		return m.getAsJsonObject("merchantDto").get("id").getAsInt();
	}

	/** Registers the owner and opens a personal kitchen with one dish (all four service ways, express offered). */
	public static Kitchen kitchen(String phone, String dish, double price, int stock) {
		Kitchen k = new Kitchen();
		k.owner = Robo.registerAndLogin(phone, "secret123");
		JsonObject m = Robo.post("/client/kitchen/register/user", "userId", k.owner.getId(), "merchantName", dish + "小厨",
				"userName", "店主", "province", "上海市", "city", "上海市", "area", "黄浦区", "address", "南京东路1号");
		k.merchant = new Gson().fromJson(m.get("merchantDto"), MerchantDto.class);
		k.goodsId = Robo.post("/client/kitchen/goods/addType", "merchantId", k.merchant.getId(), "typeId", 101).get("goodsId")
				.getAsInt();
		Robo.post("/client/kitchen/goods/add", "goodsId", k.goodsId, "name", dish, "price", price, "stock", stock,
				"addressType", 0, "addressType", 1, "addressType", 2, "send", 1);
		return k;
	}

	/** Puts a dish on the kitchen's shelf, offered for the service modes given ("0".."3"); gives its id. */
	public static int dish(int merchantId, String name, double price, int stock, String... modes) {
		int goodsId = Robo.post("/client/kitchen/goods/addType", "merchantId", merchantId, "typeId", 101).get("goodsId")
				.getAsInt();
		Object[] kv = new Object[10 + modes.length * 2];
		Object[] head = { "goodsId", goodsId, "name", name, "price", price, "stock", stock, "send", 0 };
		System.arraycopy(head, 0, kv, 0, head.length);
		for (int i = 0; i < modes.length; i++) {
			kv[10 + 2 * i] = "addressType";
			kv[11 + 2 * i] = modes[i];
		}
		Robo.post("/client/kitchen/goods/add", kv);
		return goodsId;
	}

	/** The goods as GOODS_DETAIL gives them to that user (what the home page's goods banner opens the detail with). */
	public static GoodsDto detail(int goodsId, int userId) {
		return Robo.call(GoodsInfoResponse.class, a -> ShopApi.getInstance().getGoodsDetail(goodsId, userId, a)).getGoodsDto();
	}

	/** An eater buys one of the goods (self pick-up), is paid, receives it and rates it: one comment on the goods. */
	public static void comment(int eaterId, int merchantId, int goodsId, int score, String text) {
		JsonObject order = Robo.post("/client/goods/order/add", "merchantId", merchantId, "userId", eaterId, "goodsId", goodsId,
				"goodsCount", 1, "mode", 0, "distributionDate", 0).getAsJsonObject("orderDto");
		Robo.server().markPaid(order.get("orderId").getAsString(), "alipay");
		String orderId = order.get("id").getAsString();
		Robo.post("/client/goods/order/submit", "orderId", orderId, "userId", eaterId);
		Robo.post("/client/goods/order/comment", "orderId", orderId, "userId", eaterId, "goodsId", goodsId, "level", score,
				"comment", text);
	}

	/** A buyer's order of count dishes in the given mode ("0" self, "1" delivery, "2" express), unpaid. */
	public static OrderDto order(UserDto buyer, Kitchen k, String mode, int count) {
		Object[] address = {};
		if (!"0".equals(mode)) {
			Robo.post("/client/user/address/add", "id", buyer.getId(), "name", "收货人", "phone", buyer.getPhone(), "province",
					"上海市", "city", "上海市", "area", "黄浦区", "address", "人民大道200号", "latitude", 31.23, "longtitude", 121.47);
			List<JsonObject> all = Robo.server().table("addresses");
			address = new Object[] {"addressId", all.get(all.size() - 1).get("id").getAsInt()};
		}
		Object[] form = {"merchantId", k.merchant.getId(), "userId", buyer.getId(), "goodsId", k.goodsId, "goodsCount", count,
				"mode", mode, "distributionDate", System.currentTimeMillis(), "myRequest", "少放辣"};
		Object[] all = new Object[form.length + address.length];
		System.arraycopy(form, 0, all, 0, form.length);
		System.arraycopy(address, 0, all, form.length, address.length);
		return new Gson().fromJson(Robo.post("/client/goods/order/add", all).get("orderDto"), OrderDto.class);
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
			Robo.post("/client/merchant/send", "merchantId", k.merchant.getId(), "orderId", order.getId(), "companyId", 1,
					"number", "SF1001");
		} else {
			Robo.post("/client/merchant/send", "merchantId", k.merchant.getId(), "orderId", order.getId());
		}
	}

	/**
	 * A confirmed sale that credits the kitchen: a dish at that price, a buyer's order of one (ADD_ORDER, self pickup),
	 * the payment notice, shipping (SEND_GOODS) and the buyer's confirmation (SUBMIT_GAIN_GOODS).
	 */
	public static void sale(MerchantDto kitchen, String buyerPhone, double price) {
		Robo.register(buyerPhone, "buyer123");
		int buyer = Robo.server().user(buyerPhone).get("id").getAsInt();
		int goodsId = Robo.post("/client/kitchen/goods/addType", "merchantId", kitchen.getId(), "typeId", 101).get("goodsId")
				.getAsInt();
		Robo.post("/client/kitchen/goods/add", "goodsId", goodsId, "name", "红烧肉", "price", price, "stock", 10);
		JsonObject order = Robo.post("/client/goods/order/add", "merchantId", kitchen.getId(), "userId", buyer, "goodsId",
				goodsId, "goodsCount", 1, "mode", 0).getAsJsonObject("orderDto");
		Robo.post("/pay/notify", "orderNo", order.get("orderId").getAsString(), "channel", "alipay");
		Robo.post("/client/merchant/send", "merchantId", kitchen.getId(), "orderId", order.get("id").getAsInt());
		Robo.post("/client/goods/order/submit", "orderId", order.get("id").getAsInt(), "userId", buyer);
	}

	/** The kitchen as the backend replacement holds it. */
	public static JsonObject stored(MerchantDto kitchen) {
		return Robo.server().merchantOfUser(kitchen.getUserId());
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

	/** The backend replacement's order (as the app would read it). */
	public static JsonObject stored(OrderDto order) {
		return order(order.getId());
	}

	/** The order as it stands now, as the lists hand it to the detail screen. */
	public static OrderDto current(OrderDto order) {
		return new Gson().fromJson(stored(order), OrderDto.class);
	}

	/** Shows the kitchen dashboard, taps the item with that id and gives the screen it started. */
	public static <T extends Activity> T tap(int itemId, Class<T> screen) {
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		KitchenLoginFragment dashboard = new KitchenLoginFragment();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, dashboard).commitNow();
		dashboard.getView().findViewById(itemId).performClick();
		Robo.idle(Duration.ofMillis(100));
		return Robo.next(screen);
	}

	/** The shop settings overview as the dashboard starts it. */
	public static SetShopActivity overview() {
		return Robolectric.buildActivity(SetShopActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), SetShopActivity.class)).setup().get();
	}

	/** Hands the finished child's result to the screen that started it for a result, as the system would. */
	public static void answer(Activity caller, Activity child) {
		shadowOf(caller).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
		Robo.idle(Duration.ofMillis(100));
	}

	/** An answer without the loading dialog, which only slows the setup down. */
	private static <T extends BaseResponse> Robo.Answer<T> quiet(Class<T> type) {
		Robo.Answer<T> answer = new Robo.Answer<>(Robo.host(), type);
		answer.setShowLoading(false);
		return answer;
	}
}
