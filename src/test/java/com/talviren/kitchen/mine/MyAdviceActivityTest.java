/*
 * Tests the feedback screen from the mine tab. open logs in and keeps the user, so kept can filter
 * the backend's feedback table by that user's id. Submitted text is expected trimmed and stored;
 * blank text is refused locally with nothing stored.
 */
package com.talviren.kitchen.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talviren.kitchen.R;
import com.talviren.kitchen.Robo;
import com.talviren.kitchen.dto.UserDto;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Feedback from the mine tab reaches the backend. */
@RunWith(RobolectricTestRunner.class)
public class MyAdviceActivityTest {

	/**
	 * Set by open; kept needs it to pick this user's feedback rows.
	 */
	private UserDto user;

	@Before
	public void setUp() {
		Robo.server();
	}

	@After
	public void tearDown() {
		Robo.logOut();
	}

	/** Logged in, the screen as the mine tab opens it. */
	private MyAdviceActivity open(String phone) {
		user = Robo.logIn(phone);
		return Robolectric.buildActivity(MyAdviceActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MyAdviceActivity.class)).setup().get();
	}

	private static void submit(MyAdviceActivity advice, String text) {
		((EditText) advice.findViewById(R.id.advice)).setText(text);
		advice.findViewById(R.id.submit_advice).performClick();
		Robo.idle(Duration.ofMillis(100));
	}

	private List<String> kept() {
		List<String> l = new ArrayList<>();
		// Only rows whose userId matches the logged-in user count, so other tests' feedback does
		// not interfere.
		for (JsonObject f : Robo.server().table("feedback")) {
			if (f.get("userId").getAsInt() == user.getId()) {
				l.add(f.get("content").getAsString());
			}
		}
		return l;
	}

	@Test
	public void feedbackIsSentAndKept() {
		MyAdviceActivity advice = open("13940000061");
		// Surrounding spaces are trimmed before sending: the stored content is "希望多一些素菜".
		submit(advice, "  希望多一些素菜 ");
		Robo.waitFor(advice::isFinishing);
		Robo.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(List.of("希望多一些素菜"), kept());
	}

	@Test
	public void emptyFeedbackIsRefused() {
		MyAdviceActivity advice = open("13940000062");
		// Whitespace alone counts as empty and is refused.
		submit(advice, "   ");
		assertEquals("请输入您的意见",
				((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_content)).getText().toString());
		// The idle gives any stray request time to land before the screen and the table are
		// checked.
		Robo.idle(Duration.ofMillis(500));
		assertFalse(advice.isFinishing());
		assertEquals(List.of(), kept());
	}
}
