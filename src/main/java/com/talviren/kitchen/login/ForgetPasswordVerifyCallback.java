/*
 * Handles the answer to the code check on the forgot-password screen. Success retitles the screen
 * and moves from the first step to the password step; failure shows the server's message as a long
 * toast.
 */
package com.talviren.kitchen.login;

import android.util.Log;
import android.view.View;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.BaseResponse;

class ForgetPasswordVerifyCallback extends
		BaseApiCallback<BaseResponse> {

	final ForgetPasswordActivity activity;

	public ForgetPasswordVerifyCallback(ForgetPasswordActivity activity) {
		super(activity, BaseResponse.class);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object arg0, BaseResponse resp) {
		Log.i("ForgetPasswordActivity", "验证验证码成功");
		activity.tvTitle.setText("设置密码");
		activity.layout_1.setVisibility(View.GONE);
		activity.layout_2.setVisibility(View.VISIBLE);
	}

	@Override
	public void onFailure(Object arg0, BaseResponse resp) {
		activity.showLongToast(resp.getReMsg());
	}

}
