/*
 * Builds an order of two dishes that is paid, shipped and confirmed received, then rates it from
 * the order detail or by opening the rating screen directly. The first test hands the result back
 * to the detail as the system would and checks the stored comments and the dish's comment list.
 * The second shows that one goods without stars blocks the whole submission. Rating bars and text
 * fields are reached through the ViewHolder tagged on each row, so the idles before their use let
 * the rows be laid out.
 */
package com.talviren.kitchen.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talviren.kitchen.KitchenFixture;
import com.talviren.kitchen.Robo;
import com.talviren.kitchen.dto.OrderDto;
import com.talviren.kitchen.dto.UserDto;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rating a received order, each goods with stars (required) and text (optional), through COMMENT_ORDER. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationActivityTest {

	@Before
	public void setUp() {
		Robo.server();
	}

	@After
	public void tearDown() {
		Robo.logOut();
	}

	@Test
	public void eachGoodsIsRatedAndTheDetailShowsTheOrderRated() {
		KitchenFixture.Kitchen kitchen = KitchenFixture.kitchen("13930000302", "鱼香肉丝", 22, 20);
		UserDto buyer = Robo.registerAndLogin("13930000301", "secret123");
		OrderDto order = receivedOrderOfTwo(kitchen, buyer, "麻婆豆腐");
		Robo.keep(buyer, null);

		OrderDetailActivity detail = OrderDetailActivityTest.open(KitchenFixture.current(order));
		// A received order that has not been rated offers rating on its main button.
		assertEquals("去评价", detail.pay.getText().toString());
		detail.pay.performClick();
		Robo.idle(Duration.ofMillis(100));
		// peek leaves the intent queued for Robo.next. The copy kept here is what receiveResult
		// later uses to route the result back.
		Intent asked = shadowOf(detail).peekNextStartedActivityForResult().intent;
		EvaluationActivity rate = Robo.next(EvaluationActivity.class);
		Robo.idle(Duration.ofMillis(100));
		String names = Robo.text(rate.mListView);
		assertTrue(names, names.contains("鱼香肉丝") && names.contains("麻婆豆腐"));

		rating(rate, 0).setRating(4);
		text(rate, 0).setText("很下饭");
		// The second goods gets stars but no text, since text is optional.
		rating(rate, 1).setRating(5);
		rate.sure.performClick();
		Robo.waitFor(rate::isFinishing);
		assertEquals("评价成功", Robo.toast().trim());
		// A received order is at status "4", as the second test shows. It moves to "0" once rated.
		assertEquals("0", KitchenFixture.stored(order).get("status").getAsString());
		List<JsonObject> comments = Robo.server().table("comments").stream()
				.filter(c -> c.get("_orderId").getAsInt() == order.getId()).collect(Collectors.toList());
		assertEquals(2, comments.size());
		assertEquals(kitchen.goodsId, comments.get(0).get("goodsId").getAsInt());
		assertEquals(4, comments.get(0).get("score").getAsInt());
		assertEquals("很下饭", comments.get(0).get("content").getAsString());
		assertEquals(5, comments.get(1).get("score").getAsInt());
		// Untouched text is stored as an empty string, not left out.
		assertEquals("", comments.get(1).get("content").getAsString());

		// The result goes back to the detail as the system would hand it.
		assertEquals(31, shadowOf(rate).getResultCode());
		shadowOf(detail).receiveResult(asked, shadowOf(rate).getResultCode(), shadowOf(rate).getResultIntent());
		assertEquals("已评价", detail.order_state.getText().toString());
		// Once rated, the detail's state reads rated and its main button turns to deleting the
		// order.
		assertEquals("删除订单", detail.pay.getText().toString());

		// The comment appears under the goods (FoodsDetailActivity's 全部评价).
		AllEvaluationActivity all = Robolectric.buildActivity(AllEvaluationActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), AllEvaluationActivity.class)
						.putExtra("com.talviren.kitchen.EXTRA_ORDER_GOODS_ID", kitchen.goodsId)).setup().get();
		Robo.waitFor(() -> all.evaluations.size() == 1);
		assertEquals("很下饭", all.evaluations.get(0).getContent());
	}

	@Test
	public void everyGoodsNeedsStarsBeforeAnythingIsSent() {
		KitchenFixture.Kitchen kitchen = KitchenFixture.kitchen("13930000312", "回锅肉", 26, 20);
		UserDto buyer = Robo.registerAndLogin("13930000311", "secret123");
		OrderDto order = receivedOrderOfTwo(kitchen, buyer, "水煮鱼");
		Robo.keep(buyer, null);

		EvaluationActivity rate = Robolectric.buildActivity(EvaluationActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), EvaluationActivity.class)
						.putExtra("com.talviren.kitchen.EXTRA_ORDER_DTO", KitchenFixture.current(order))).setup().get();
		Robo.idle(Duration.ofMillis(100));
		rating(rate, 0).setRating(3);
		// The first row has stars and the second only text, so the second goods has no stars.
		text(rate, 1).setText("一般");
		rate.sure.performClick();
		// A full second of idling would let any request finish, so the unchanged status and absent
		// comments below are meaningful.
		Robo.idle(Duration.ofSeconds(1));
		assertEquals("请设置等级", Robo.toast().trim());
		assertTrue(!rate.isFinishing());
		assertEquals("4", KitchenFixture.stored(order).get("status").getAsString());
		assertTrue(Robo.server().table("comments").stream().noneMatch(c -> c.get("_orderId").getAsInt() == order.getId()));
	}

	/** An order of one of each of the kitchen's dish and a second dish, paid, shipped and received. */
	private static OrderDto receivedOrderOfTwo(KitchenFixture.Kitchen kitchen, UserDto buyer, String second) {
		// Creates a second goods under the same merchant, then names it and sets a price of 20 and
		// stock of 10.
		int other = Robo.post("/client/kitchen/goods/addType", "merchantId", kitchen.merchant.getId(), "typeId", 101)
				.get("goodsId").getAsInt();
		Robo.post("/client/kitchen/goods/add", "goodsId", other, "name", second, "price", 20, "stock", 10, "addressType", 0);
		// goodsId and goodsCount repeat to pair each goods with a count of 1. The created order is
		// parsed from the answer's orderDto field.
		OrderDto order = new Gson().fromJson(Robo.post("/client/goods/order/add", "merchantId", kitchen.merchant.getId(),
				"userId", buyer.getId(), "goodsId", kitchen.goodsId, "goodsId", other, "goodsCount", 1, "goodsCount", 1,
				"mode", "0", "distributionDate", System.currentTimeMillis(), "myRequest", "").get("orderDto"), OrderDto.class);
		KitchenFixture.pay(order);
		KitchenFixture.ship(kitchen, order);
		// Confirming receipt as the buyer is the last step that makes the order rateable.
		Robo.post("/client/goods/order/submit", "orderId", order.getId(), "userId", buyer.getId());
		return order;
	}

	private static View row(EvaluationActivity rate, int index) {
		// getChildAt counts only visible children, so the first visible position is subtracted.
		// This list has no header to skip.
		return rate.mListView.getChildAt(index - rate.mListView.getFirstVisiblePosition());
	}

	private static RatingBar rating(EvaluationActivity rate, int index) {
		// Reads the holder the adapter tagged on that row. This needs the row to be on screen.
		return ((EvaluationActivity$EvaluateAdapter$ViewHolder) row(rate, index).getTag()).mRatingBar;
	}

	private static EditText text(EvaluationActivity rate, int index) {
		return ((EvaluationActivity$EvaluateAdapter$ViewHolder) row(rate, index).getTag()).mContent;
	}
}
