/*
 * Receives login outcomes as messages on the login screen's handler and acts on that screen. A
 * what of 0 means success and closes the screen, 1 shows a retry error, and any other code only
 * reaches the base handler.
 */
package com.talviren.kitchen.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.talviren.kitchen.MainActivity;
import com.talviren.kitchen.R;
import com.talviren.kitchen.util.ToastUtil;

class LoginHandler extends Handler {

	final LoginActivity activity;

	LoginHandler(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			// When the screen was opened with the MyProfileActivity action, success goes on to
			// MainActivity with a slide animation instead of returning a result.
			if ("MyProfileActivity".equals(this.activity.action)) {
				Intent it = new Intent(activity, MainActivity.class);
				activity.startActivity(it);
				activity.overridePendingTransition(R.anim.slide_in_left,
						R.anim.slide_out_right);
				activity.finish();
			} else {
				if (activity.isConflict) {
					activity.getAppManager().addActivity(
							new MainActivity());
				}
				activity.showToastMessage(R.string.info_login_success);
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
			}
		} else if (msg.what == 1) {
			ToastUtil.showError(activity.getApplicationContext(), "登录失败，请重试!");
		}

		super.handleMessage(msg);
	}

}
