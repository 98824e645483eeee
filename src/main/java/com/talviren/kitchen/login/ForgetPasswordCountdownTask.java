/*
 * Counts down the resend delay on the forgot-password screen. Each run lowers the shared seconds
 * counter, shows it in the label and reposts itself a second later.
 */
package com.talviren.kitchen.login;

import android.view.View;

class ForgetPasswordCountdownTask implements Runnable {

	final ForgetPasswordActivity activity;

	ForgetPasswordCountdownTask(ForgetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.secondsLeft--;
		activity.tvRegetTime.setText("重新获取（" + activity.secondsLeft + "）");
		// Starting from 30, the label shows 29 down to 0. The next tick reaches -1, restores the
		// resend link and resets the counter for the next request.
		if (activity.secondsLeft == -1) {// 重新获取
			activity.tvRegetTime.setVisibility(View.GONE);
			activity.tvReget.setVisibility(View.VISIBLE);
			activity.tvRegetTime.setText("重新获取（30）");
			activity.secondsLeft = 30;
		} else {// 倒计时
			activity.handler.postDelayed(this, 1000);
		}
	}

}
