package com.talviren.kitchen.login;

import android.util.Log;
import android.view.View;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.BaseResponse;

class ForgetPasswordCodeCallback extends BaseApiCallback<BaseResponse> {

	final ForgetPasswordActivity activity;

	public ForgetPasswordCodeCallback(ForgetPasswordActivity activity) {
		super(activity, BaseResponse.class);
		this.activity = activity;
	}

	/**
	 * Disabled while the request runs so the code cannot be requested twice at once.
	 */
	@Override
	public void onStart() {
		super.onStart();
		activity.nextButton.setEnabled(false);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		activity.nextButton.setEnabled(true);
	}

	@Override
	public void onSuccess(Object arg0, BaseResponse resp) {
		// Cookie state is handled here, before the screen moves to the code step.
		activity.loadCookieStore();
		activity.nextButton.setEnabled(true);
		activity.layoutPhone.setVisibility(View.GONE);
		activity.layoutYzm.setVisibility(View.VISIBLE);
		// First countdown tick after one second; later ticks are posted by the task itself. A
		// resend has already posted one, so it is removed first to keep a single countdown.
		activity.handler.removeCallbacks(activity.countdownRunnable);
		activity.handler.postDelayed(activity.countdownRunnable, 1000);
		Log.d("ForgetPasswordActivity", "获取验证码成功");
	}

	@Override
	public void onFailure(Object arg0, BaseResponse resp) {
		// Failures show the server message as a long toast.
		activity.showLongToast(resp.getReMsg());
	}

}
