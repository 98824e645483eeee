/*
 * Handles the sign-up code check. Success retitles the screen and swaps the first step for the
 * password step; failure toasts the server message.
 */
package com.talviren.kitchen.login;

import android.util.Log;
import android.view.View;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.BaseResponse;

class RegesitVerifyCodeCallback extends BaseApiCallback<BaseResponse> {

	final RegesitActivity activity;

	public RegesitVerifyCodeCallback(RegesitActivity activity) {
		super(activity, BaseResponse.class);
		this.activity = activity;
	}

	@Override
	public void onStart() {
		// Gives the client back the cookie store saved after the code was sent, before the base
		// class's start handling runs.
		this.activity.restoreCookies();
		super.onStart();
	}

	@Override
	public void onSuccess(Object arg0, BaseResponse resp) {
		Log.i("RegesitActivity", "验证验证码成功");
		activity.tvTitle.setText("设置密码");
		activity.layout_1.setVisibility(View.GONE);
		activity.layout_2.setVisibility(View.VISIBLE);
	}

	@Override
	public void onFailure(Object arg0, BaseResponse resp) {
		activity.showToastMessage(resp.getReMsg());
	}

}
