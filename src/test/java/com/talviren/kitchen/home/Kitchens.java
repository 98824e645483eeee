package com.talviren.kitchen.home;

import android.app.Activity;

import com.talviren.kitchen.Robo;
import com.talviren.kitchen.api.ApiClient;
import com.talviren.kitchen.dto.GoodsDto;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.resp.BaseResponse;
import com.talviren.kitchen.resp.GoodsIdResponse;
import com.talviren.kitchen.resp.GoodsInfoResponse;
import com.talviren.kitchen.resp.MerchantInfoResponse;

import org.robolectric.Robolectric;

/** Discovery tests' setup: a kitchen with dishes, made through the calls the kitchen screens use. */
public final class Kitchens {

	private Kitchens() {
	}

	/** Registers the phone, opens a private kitchen at (lat,lng) and gives its merchant. */
	public static MerchantDto open(String phone, String kitchenName, double lat, double lng) {
		UserDto user = Robo.registerAndLogin(phone, "secret123");
		Robo.Answer<MerchantInfoResponse> kitchen = answer(activity(), MerchantInfoResponse.class);
		ApiClient.getInstance().registerKitchenUser(user.getId(), "王小厨", kitchenName, "0", "四川省", "成都市",
				"上海市", "上海市", "黄浦区", "南京东路1号", lat, lng, kitchen);
		Robo.waitFor(() -> kitchen.finished);
		return kitchen.success.getMerchantDto();
	}

	/** Adds a dish (GOODS_ID, ADD_FOODS, then the stock update with its service types) and gives it as stored. */
	public static GoodsDto dish(MerchantDto merchant, int typeId, String name, double price, String... addressTypes) {
		Activity activity = activity();
		Robo.Answer<GoodsIdResponse> id = answer(activity, GoodsIdResponse.class);
		ApiClient.getInstance().getGoodsId(merchant.getId(), typeId, id);
		Robo.waitFor(() -> id.finished);
		int goodsId = id.success.getGoodsId();
		Robo.Answer<GoodsInfoResponse> food = answer(activity, GoodsInfoResponse.class);
		ApiClient.getInstance().updateFood(goodsId, typeId, null, name, price, 0, null, null, null, 1, null, null,
				"家里做的" + name, null, null, null, null, null, null, null, food);
		Robo.waitFor(() -> food.finished);
		Robo.Answer<GoodsInfoResponse> stock = answer(activity, GoodsInfoResponse.class);
		ApiClient.getInstance().updateFoodStock(goodsId, addressTypes, 10, "1", stock);
		Robo.waitFor(() -> stock.finished);
		return stock.success.getGoodsDto();
	}

	/** The kitchen signs the dish up for a campaign (PARTICIPATE), as its promotions screen does. */
	public static void join(MerchantDto merchant, int activityId, GoodsDto dish) {
		Robo.Answer<BaseResponse> join = answer(activity(), BaseResponse.class);
		ApiClient.getInstance().participateActivity(activityId, dish.getId(), merchant.getId(), join);
		Robo.waitFor(() -> join.finished);
		if (join.success == null) {
			throw new AssertionError("not joined: " + dish.getName());
		}
	}

	/** An answer without the loading dialog, which only slows the setup down. */
	private static <T extends BaseResponse> Robo.Answer<T> answer(Activity activity, Class<T> type) {
		Robo.Answer<T> answer = new Robo.Answer<>(activity, type);
		answer.setShowLoading(false);
		return answer;
	}

	private static Activity activity() {
		return Robolectric.buildActivity(Activity.class).setup().get();
	}
}
