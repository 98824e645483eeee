/*
 * Closes an activity, optionally returning data with an OK result, and plays a slide-out
 * animation.
 */
package com.talviren.kitchen.ui;

import android.app.Activity;
import android.content.Intent;

import com.talviren.kitchen.R;

/**
 * 页面操作
 */
public class PageHelper {

	/**
	 * 关闭页面：有 data 时先以 RESULT_OK 带回，然后结束页面并播放返回动画
	 */
	public static void close(Activity activity, Intent data) {
		// Without data the result is left as it was, which is RESULT_CANCELED by default.
		if (data != null) {
			activity.setResult(Activity.RESULT_OK, data);
		}
		activity.finish();
		// Called after finish so that the close uses these animations.
		activity.overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
	}
}
