/*
 * Creates twenty-five comments on one dish from one user, then opens the dish's detail as a second
 * user. From there it follows 全部评价 to the comment list and checks the counts on both tab buttons
 * and the adapter as pages of twenty load. Pulling up is simulated by calling
 * EvaluationRefreshListener on the list directly rather than by a gesture.
 */
package com.talviren.kitchen.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.talviren.kitchen.KitchenFixture;
import com.talviren.kitchen.R;
import com.talviren.kitchen.Robo;
import com.talviren.kitchen.dto.GoodsCommentDto;
import com.talviren.kitchen.dto.UserDto;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** All comments of a goods, and those with text, twenty to a page. */
@RunWith(RobolectricTestRunner.class)
public class AllEvaluationTest {

	@Before
	public void setUp() {
		Robo.server();
	}

	@After
	public void tearDown() {
		Robo.logOut();
	}

	@Test
	public void allCommentsAndThoseWithTextArePagedTwentyAtATime() {
		int kitchen = KitchenFixture.kitchen("13920000201", "江南小馆");
		int goodsId = KitchenFixture.dish(kitchen, "糖醋排骨J15", 32, 100, "0");
		UserDto eater = Robo.logIn("13920000202");
		// 25 comments; the 6th, 12th, 18th and 24th have no text.
		for (int k = 0; k < 25; k++) {
			// Scores cycle from 1 to 5. Content is empty where k % 6 == 5, which is k = 5, 11, 17
			// and 23.
			KitchenFixture.comment(eater.getId(), kitchen, goodsId, 1 + k % 5, k % 6 == 5 ? "" : "第" + k + "条");
		}
		UserDto viewer = Robo.logIn("13920000203");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FoodsDetailActivity.class)
				.putExtra("com.talviren.kitchen.EXTRA_ORDER_GOODS_DTO", KitchenFixture.detail(goodsId, viewer.getId()));
		FoodsDetailActivity detail = Robolectric.buildActivity(FoodsDetailActivity.class, intent).setup().get();
		// The detail's comment section becomes visible only once its comments have loaded, so the
		// 全部评价 button is then usable.
		Robo.waitFor(() -> detail.mEvalLyt.getVisibility() == View.VISIBLE);
		detail.findViewById(R.id.all_evaluation).performClick();
		Robo.idle(Duration.ofMillis(100));
		AllEvaluationActivity all = Robo.next(AllEvaluationActivity.class);

		Button left = all.findViewById(R.id.left_button);
		Button right = all.findViewById(R.id.right_button);
		// Newest first: the first page holds comments 24..5, four of them without text.
		Robo.waitFor(() -> "全部(20)".equals(left.getText().toString()));
		assertEquals("含评论(16)", right.getText().toString());
		new EvaluationRefreshListener(all).onPullUpToRefresh(all.mListView);
		Robo.waitFor(() -> "全部(25)".equals(left.getText().toString()));
		assertEquals("含评论(21)", right.getText().toString());
		assertEquals(25, all.adapter.getCount());

		// Switching tabs reloads from the start with only commented entries: 20 of the 21 on the
		// first page, and the last one after a pull.
		right.performClick();
		Robo.waitFor(() -> "含评论(20)".equals(right.getText().toString()));
		assertEquals(20, all.adapter.getCount());
		Robo.idle(Duration.ofMillis(100));
		new EvaluationRefreshListener(all).onPullUpToRefresh(all.mListView);
		Robo.waitFor(() -> "含评论(21)".equals(right.getText().toString()));
		assertEquals(21, all.adapter.getCount());
		for (GoodsCommentDto c : all.evaluations) {
			assertFalse(c.getContent().isEmpty());
		}
	}
}
