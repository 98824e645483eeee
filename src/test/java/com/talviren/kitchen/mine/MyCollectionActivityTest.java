/*
 * Tests the collections list. The test collects two dishes through the API, opens the screen and
 * finds rows by dish name among the list's laid-out children. It cancels one row and checks the
 * list, the toast and each dish's collection count on the backend. It then taps the remaining row
 * and expects the detail screen for that goods id. Rows are looked up again after each change
 * because the list's children are rebuilt.
 */
package com.talviren.kitchen.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talviren.kitchen.KitchenFixture;
import com.talviren.kitchen.R;
import com.talviren.kitchen.Robo;
import com.talviren.kitchen.api.ApiClient;
import com.talviren.kitchen.dto.GoodsDto;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.order.FoodsDetailActivity;
import com.talviren.kitchen.resp.GoodsInfoResponse;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** My collections: the list, removing one, opening one. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {

	@Before
	public void setUp() {
		Robo.server();
	}

	@After
	public void tearDown() {
		Robo.logOut();
	}

	private static void collect(int goodsId, int userId) {
		// Collecting goes through the real API; Robo.call takes the response type and a lambda
		// that makes the call with its answer.
		Robo.call(GoodsInfoResponse.class, a -> ApiClient.getInstance().collectGoods(goodsId, userId, a));
	}

	private static int collectCount(int goodsId) {
		// The backend goods record's count field is how many users have collected it.
		return KitchenFixture.goods(goodsId).get("count").getAsInt();
	}

	/** The shown row of that dish. */
	private static View row(ListView list, String name) {
		// Only children currently laid out are searched; an AssertionError names the dish when
		// none matches.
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
		int[] fish = KitchenFixture.kitchenWithDish("13940000051", "酸菜鱼", 38);
		int[] noodles = KitchenFixture.kitchenWithDish("13940000052", "葱油拌面", 12);
		UserDto user = Robo.logIn("13940000053");
		collect(fish[1], user.getId());
		collect(noodles[1], user.getId());

		MyCollectionActivity collection = Robolectric.buildActivity(MyCollectionActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MyCollectionActivity.class)).setup().get();
		// The list is ready once both items are loaded and the pull-to-refresh view has stopped
		// refreshing; the idle then lets the rows lay out.
		Robo.waitFor(() -> collection.goodsList.size() == 2 && !collection.listview.isRefreshing());
		Robo.idle(Duration.ofMillis(100));
		ListView list = collection.listview.getRefreshableView();
		assertEquals("王家小厨", Robo.text(row(list, "酸菜鱼").findViewById(R.id.collection_store_name)).trim());

		row(list, "酸菜鱼").findViewById(R.id.collection_cancel).performClick();
		Robo.waitFor(() -> collection.goodsList.size() == 1);
		Robo.waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("葱油拌面", collection.goodsList.get(0).getName());
		// Cancelling brings the fish's count back to 0 while the noodles keep 1.
		assertEquals(0, collectCount(fish[1]));
		assertEquals(1, collectCount(noodles[1]));

		// The idle lets the list lay out again after the removal, before the remaining row is
		// looked up.
		Robo.idle(Duration.ofMillis(100));
		View left = row(list, "葱油拌面");
		list.performItemClick(left, list.getPositionForView(left), 0);
		Intent detail = shadowOf(collection).getNextStartedActivity();
		assertEquals(FoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
		// The detail screen receives the whole goods object as a parcelable extra under this key,
		// with the noodles' id.
		GoodsDto goods = detail.getParcelableExtra("com.talviren.kitchen.EXTRA_ORDER_GOODS_DTO");
		assertEquals(noodles[1], goods.getId().intValue());
	}
}
