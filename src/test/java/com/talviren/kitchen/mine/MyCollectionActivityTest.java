package com.talviren.kitchen.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talviren.kitchen.R;
import com.talviren.kitchen.Robo;
import com.talviren.kitchen.api.ApiClient;
import com.talviren.kitchen.db.ChatCleaner;
import com.talviren.kitchen.db.MerchantManager;
import com.talviren.kitchen.dto.GoodsDto;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.order.FoodsDetailActivity;
import com.talviren.kitchen.resp.GoodsIdResponse;
import com.talviren.kitchen.resp.GoodsInfoResponse;
import com.talviren.kitchen.resp.MerchantInfoResponse;
import com.talviren.kitchen.session.UserSession;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J28: my collections: the list, removing one, opening one. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {

	@Before
	public void setUp() {
		Robo.server();
	}

	@After
	public void tearDown() {
		UserSession.getInstance(RuntimeEnvironment.getApplication()).clearUser();
		new ChatCleaner(RuntimeEnvironment.getApplication()).clean();
		new MerchantManager(RuntimeEnvironment.getApplication()).clear();
	}

	private static <T extends com.talviren.kitchen.resp.BaseResponse> T call(Class<T> type,
			java.util.function.Consumer<Robo.Answer<T>> request) {
		Robo.Answer<T> answer = new Robo.Answer<>(Robolectric.buildActivity(Activity.class).setup().get(), type);
		request.accept(answer);
		Robo.waitFor(() -> answer.finished);
		if (answer.success == null) {
			throw new AssertionError(answer.failure == null ? "no answer" : answer.failure.getReMsg());
		}
		return answer.success;
	}

	/**
	 * A personal kitchen with one dish on the shelf (10 in stock), made through the app's own calls as the kitchen
	 * screens make them: {merchantId, goodsId}.
	 */
	static int[] dish(String ownerPhone, String name, double price) {
		UserDto owner = Robo.registerAndLogin(ownerPhone, "secret123");
		int merchantId = call(MerchantInfoResponse.class, a -> ApiClient.getInstance().registerKitchenUser(owner.getId(),
				"王厨", "王家小厨", "1", "上海市", "上海市", "上海市", "上海市", "黄浦区", "人民大道1号", 31.2304, 121.4737, a))
				.getMerchantDto().getId();
		int goodsId = call(GoodsIdResponse.class, a -> ApiClient.getInstance().getGoodsId(merchantId, 101, a)).getGoodsId();
		call(GoodsInfoResponse.class, a -> ApiClient.getInstance().updateFood(goodsId, 101, null, name, price, 0, null, null,
				null, 1, null, null, "家常做法", null, null, null, null, null, null, null, a));
		call(GoodsInfoResponse.class, a -> ApiClient.getInstance().updateFoodStock(goodsId, new String[] { "0" }, 10, null, a));
		return new int[] { merchantId, goodsId };
	}

	private static void collect(int goodsId, int userId) {
		call(GoodsInfoResponse.class, a -> ApiClient.getInstance().collectGoods(goodsId, userId, a));
	}

	private static int collectCount(int goodsId) {
		for (JsonObject g : Robo.server().goods()) {
			if (g.get("id").getAsInt() == goodsId) {
				return g.get("count").getAsInt();
			}
		}
		throw new AssertionError("no goods " + goodsId);
	}

	/** The shown row of that dish. */
	private static View row(ListView list, String name) {
		for (int i = 0; i < list.getChildCount(); i++) {
			View child = list.getChildAt(i);
			View title = child.findViewById(R.id.collection_foods_name);
			if (title != null && name.equals(((TextView) title).getText().toString())) {
				return child;
			}
		}
		throw new AssertionError("no row " + name);
	}

	@Test
	public void collectionsAreListedRemovedAndOpened() {
		int[] fish = dish("13940000051", "酸菜鱼", 38);
		int[] noodles = dish("13940000052", "葱油拌面", 12);
		UserDto user = Robo.registerAndLogin("13940000053", "secret123");
		new ChatCleaner(RuntimeEnvironment.getApplication()).saveUser(user);
		UserSession.getInstance(RuntimeEnvironment.getApplication()).setUser(user);
		collect(fish[1], user.getId());
		collect(noodles[1], user.getId());

		MyCollectionActivity collection = Robolectric.buildActivity(MyCollectionActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MyCollectionActivity.class)).setup().get();
		Robo.waitFor(() -> collection.goodsList.size() == 2 && !collection.listview.isRefreshing());
		Robo.idle(Duration.ofMillis(100));
		ListView list = collection.listview.getRefreshableView();
		assertEquals("王家小厨", Robo.text(row(list, "酸菜鱼").findViewById(R.id.collection_store_name)).trim());

		row(list, "酸菜鱼").findViewById(R.id.collection_cancel).performClick();
		Robo.waitFor(() -> collection.goodsList.size() == 1);
		Robo.waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("葱油拌面", collection.goodsList.get(0).getName());
		assertEquals(0, collectCount(fish[1]));
		assertEquals(1, collectCount(noodles[1]));

		Robo.idle(Duration.ofMillis(100));
		View left = row(list, "葱油拌面");
		list.performItemClick(left, list.getPositionForView(left), 0);
		Intent detail = shadowOf(collection).getNextStartedActivity();
		assertEquals(FoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
		GoodsDto goods = detail.getParcelableExtra("com.talviren.kitchen.EXTRA_ORDER_GOODS_DTO");
		assertEquals(noodles[1], goods.getId().intValue());
	}
}
