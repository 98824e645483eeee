package com.talviren.kitchen.login;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.talviren.kitchen.R;
import com.talviren.kitchen.util.ToastUtil;

/**
 * Handles registration chat-login results: what 0 retitles the screen, swaps the step-two layout
 * for step three and schedules the profile prompt one second later; what 1 shows an error toast;
 * other codes do nothing.
 */
class RegesitHandler extends Handler {
	
	final RegesitActivity activity;
	
	RegesitHandler(RegesitActivity callback) {
		this.activity = callback;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if(msg.what == 0) {
			activity.tvTitle.setText(activity.getString(R.string.complete_register));
			activity.layout_2.setVisibility(View.GONE);						
			activity.layout_3.setVisibility(View.VISIBLE);
			// The new Handler uses the current thread's looper, so the delayed prompt runs on that
			// thread.
			new Handler().postDelayed(new RegesitDelayedAction(this), 1000);
			
			
		} else if(msg.what == 1) {
			ToastUtil.showError(activity.getApplicationContext(), "登录失败，请重试!");
		}
		super.handleMessage(msg);
	}
}
