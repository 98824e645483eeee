/*
 * Opens a dish detail as a logged-in buyer, then for each share label opens the share dialog, taps
 * the label and waits for the server's share counter to rise by one. After each share it checks
 * that the dialog closed, that the ShareSDK test hook recorded the expected platform name and that
 * the 分享成功 toast appeared.
 */
package com.talviren.kitchen.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.talviren.kitchen.KitchenFixture;
import com.talviren.kitchen.R;
import com.talviren.kitchen.Robo;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.order.FoodsDetailActivity;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The share dialog shares to the platform each label names, and each completed share is counted (SHARE_STAT). */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	@Before
	public void setUp() {
		Robo.server();
	}

	@After
	public void tearDown() {
		Robo.logOut();
	}

	/**
	 * A depth-first search that returns the first TextView whose whole text equals the label; with
	 * no match it returns null, and the caller's performClick then throws NullPointerException.
	 */
	private static TextView labelled(View view, String label) {
		if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
			return (TextView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				TextView found = labelled(((ViewGroup) view).getChildAt(i), label);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void eachTargetSharesToThePlatformItsLabelNamesAndIsCounted() {
		int kitchen = KitchenFixture.kitchen("13920000601", "东北饺子馆");
		int goodsId = KitchenFixture.dish(kitchen, "猪肉白菜饺J19", 30, 10, "0");
		UserDto buyer = Robo.logIn("13920000602");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FoodsDetailActivity.class)
				.putExtra("com.talviren.kitchen.EXTRA_ORDER_GOODS_DTO", KitchenFixture.detail(goodsId, buyer.getId()));
		FoodsDetailActivity detail = Robolectric.buildActivity(FoodsDetailActivity.class, intent).setup().get();
		Robo.idle(Duration.ofMillis(100));

		// A LinkedHashMap keeps the targets in the listed order; each key is a label and its value
		// the platform name expected for it.
		Map<String, String> platforms = new LinkedHashMap<String, String>();
		platforms.put("朋友圈", "WechatMoments");
		platforms.put("新浪微博", "SinaWeibo");
		platforms.put("QQ", "QQ");
		platforms.put("微信好友", "Wechat");
		platforms.put("QQ空间", "QZone");
		for (Map.Entry<String, String> target : platforms.entrySet()) {
			// The count is read before the click; waiting for exactly one more shows that each tap
			// was counted once.
			int counted = Robo.server().shareCount();
			detail.findViewById(R.id.share).performClick();
			Robo.idle(Duration.ofMillis(100));
			Dialog dialog = ShadowDialog.getLatestDialog();
			labelled(dialog.getWindow().getDecorView(), target.getKey()).performClick();
			Robo.waitFor(() -> Robo.server().shareCount() == counted + 1);
			assertFalse(dialog.isShowing());
			// The label is the assertion message, so a failure names the target.
			assertEquals(target.getKey(), target.getValue(), ShareSDK.lastShareForTest().get("platform"));
			assertEquals("分享成功", Robo.toast());
		}
	}
}
