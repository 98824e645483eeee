/*
 * Robolectric tests that open the goods detail from an intent carrying a goods object, then drive
 * its collect and buy buttons. They compare the screen text with what the backend holds, read
 * through KitchenFixture and Robo. setUp calls Robo.server() before each test and tearDown logs
 * out after it, so a login from one test never reaches the next.
 */
package com.talviren.kitchen.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talviren.kitchen.KitchenFixture;
import com.talviren.kitchen.R;
import com.talviren.kitchen.Robo;
import com.talviren.kitchen.dto.GoodsDto;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.mine.MyCollectionActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The goods detail shows the goods and its first comments; collect and uncollect do what the label says. */
@RunWith(RobolectricTestRunner.class)
public class FoodsDetailTest {

	@Before
	public void setUp() {
		Robo.server();
	}

	@After
	public void tearDown() {
		Robo.logOut();
	}

	/**
	 * setup() takes the activity through create, start and resume, so the returned detail is
	 * already showing and has begun loading.
	 */
	private static FoodsDetailActivity open(GoodsDto goods) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FoodsDetailActivity.class)
				.putExtra("com.talviren.kitchen.EXTRA_ORDER_GOODS_DTO", goods);
		return Robolectric.buildActivity(FoodsDetailActivity.class, intent).setup().get();
	}

	/** What the collection list (MyCollectionActivity) shows once it holds the dish the user collected before. */
	private static String collectionList(String collectedBefore) {
		// A fresh collection screen is built on each call so it loads the current list. Waiting
		// for the dish collected earlier proves the load has finished, so a missing dish then
		// means it is really absent and not merely not yet loaded.
		MyCollectionActivity list = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
		Robo.waitFor(() -> Robo.text(list.getWindow().getDecorView()).contains(collectedBefore));
		return Robo.text(list.getWindow().getDecorView());
	}

	@Test
	public void theDetailShowsTheGoodsAndItsCommentsAndCollectDoesWhatItsLabelSays() {
		// The goods under test gets one comment. The other dish is collected first, which gives
		// the collection list a known entry to wait on.
		int kitchen = KitchenFixture.kitchen("13920000101", "川味小厨");
		int goodsId = KitchenFixture.dish(kitchen, "麻婆豆腐J14", 18.5, 10, "0", "2");
		int other = KitchenFixture.dish(kitchen, "回锅肉J14", 22, 10, "0");
		UserDto eater = Robo.logIn("13920000102");
		KitchenFixture.comment(eater.getId(), kitchen, goodsId, 5, "麻辣鲜香J14");
		UserDto buyer = Robo.logIn("13920000103");
		Robo.post("/client/goods/collection", "goodsId", "" + other, "userId", "" + buyer.getId());

		// The goods is fetched as seen by the buyer, who has not collected it, so the button
		// starts at 收藏.
		FoodsDetailActivity detail = open(KitchenFixture.detail(goodsId, buyer.getId()));
		// The comment area turning visible shows the comments have arrived. The short idle then
		// lets the rest of the text settle before it is read.
		Robo.waitFor(() -> detail.mEvalLyt.getVisibility() == View.VISIBLE);
		Robo.idle(Duration.ofMillis(100));
		String shown = Robo.text(detail.getWindow().getDecorView());
		assertTrue(shown, shown.contains("麻婆豆腐J14"));
		assertTrue(shown, shown.contains("￥18.5"));
		assertTrue(shown, shown.contains("川味小厨"));
		assertTrue(shown, shown.contains("麻辣鲜香J14"));
		assertTrue(shown, shown.contains("评价(1)"));

		TextView collect = detail.findViewById(R.id.collection);
		assertEquals("收藏", collect.getText().toString());
		collect.performClick();
		Robo.waitFor(() -> "取消收藏".equals(collect.getText().toString()));
		assertEquals("收藏成功", Robo.toast());
		// The stored count goes from 0 to 1 on collect and back to 0 on uncollect.
		assertEquals(1, KitchenFixture.goods(goodsId).get("count").getAsInt());
		assertTrue(collectionList("回锅肉J14").contains("麻婆豆腐J14"));

		// Idles so the label and toast from the first click have settled before the second click.
		Robo.idle(Duration.ofMillis(100));
		collect.performClick();
		Robo.waitFor(() -> "收藏".equals(collect.getText().toString()));
		assertEquals("已取消收藏", Robo.toast());
		assertEquals(0, KitchenFixture.goods(goodsId).get("count").getAsInt());
		assertFalse(collectionList("回锅肉J14").contains("麻婆豆腐J14"));
	}

	@Test
	public void collectingNeedsALoginAndGoodsOutOfStockCannotBeBought() {
		int kitchen = KitchenFixture.kitchen("13920000111", "徽州小院");
		// Created with 0 where the other test passes 10, and the buy check below expects this dish
		// to be out of stock.
		int goodsId = KitchenFixture.dish(kitchen, "臭鳜鱼J14", 88, 0, "1");
		// Nobody is logged in during this test, and the goods is fetched for user id 0.
		FoodsDetailActivity detail = open(KitchenFixture.detail(goodsId, 0));
		Robo.idle(Duration.ofMillis(100));

		detail.findViewById(R.id.collection).performClick();
		Robo.idle(Duration.ofMillis(100));
		assertEquals("请先登录", Robo.toast());
		assertEquals("收藏", ((TextView) detail.findViewById(R.id.collection)).getText().toString());
		// The refused collect must leave both the label and the stored count unchanged.
		assertEquals(0, KitchenFixture.goods(goodsId).get("count").getAsInt());

		detail.findViewById(R.id.want_to_buy).performClick();
		Robo.idle(Duration.ofMillis(100));
		assertEquals("该商品库存不足，无法下单", Robo.toast());
		// A null from Robo.next here means no shop page was started.
		assertEquals(null, Robo.next(ShopHomeActivity.class));
	}
}
