package com.talviren.kitchen.login;

import android.view.View;

/**
 * Runs one resend-countdown tick and reposts itself on countdownHandler every second until the
 * count runs out.
 */
class RegetCountdown implements Runnable {
	
	final RegesitActivity activity;
	
	RegetCountdown(RegesitActivity callback) {
		this.activity = callback;
	}
	
	@Override
	public void run() {
		activity.countdownSeconds--;
		activity.tvRegetTime.setText("重新获取（"+activity.countdownSeconds+"）");
		// From 60, the ticks show 59 down to 0; the 61st tick reaches -1, shows the resend button
		// instead and resets the count to 60 for the next start.
		if (activity.countdownSeconds == -1) {
			activity.tvRegetTime.setVisibility(View.GONE);
			activity.tvReget.setVisibility(View.VISIBLE);
			activity.tvRegetTime.setText("重新获取（60）");
			activity.countdownSeconds = 60;
		} else {
			activity.countdownHandler.postDelayed(this, 1000);
		}
	}
}
