/*
 * Handles the reply to a request for a sign-up code. The next button is disabled while the request
 * runs. Success saves cookies, reveals the code entry and starts the resend countdown; failure
 * shows the server message.
 */
package com.talviren.kitchen.login;

import android.util.Log;
import android.view.View;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.BaseResponse;

class RegesitCodeCallback extends BaseApiCallback<BaseResponse> {

	final RegesitActivity activity;

	public RegesitCodeCallback(RegesitActivity activity) {
		super(activity, BaseResponse.class);
		this.activity = activity;
	}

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
		// Saved here so RegesitVerifyCodeCallback can restore the same cookie store when the code
		// is checked.
		activity.saveCookies();
		activity.nextButton.setEnabled(true);
		activity.layoutPhone.setVisibility(View.GONE);
		activity.layoutYzm.setVisibility(View.VISIBLE);
		// First countdown tick after one second, on countdownHandler, which the screen clears when
		// it is destroyed.
		activity.countdownHandler.postDelayed(activity.countdownTask, 1000);
		Log.d("RegesitActivity", "获取验证码成功");
	}

	@Override
	public void onFailure(Object arg0, BaseResponse resp) {
		activity.showToastMessage(resp.getReMsg());
	}

}
