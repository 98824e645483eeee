/*
 * Handles the server's check of a verification code. On acceptance, and only when a user is logged
 * in, it asks UserApi to bind the new phone with that user's id and the same code.
 * BindPhoneCallback then handles that result, and a rejected code shows the server's message.
 */
package com.talviren.kitchen.mine;

import android.util.Log;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.api.UserApi;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.resp.BaseResponse;
import com.talviren.kitchen.session.UserSession;

class VerifyCodeCallback extends BaseApiCallback<BaseResponse> {

	final NewPhoneActivity activity;
	private final String phone;
	private final String code;

	public VerifyCodeCallback(NewPhoneActivity activity, String phone, String code) {
		super(activity, BaseResponse.class);
		this.activity = activity;
		this.phone = phone;
		this.code = code;
	}

	@Override
	public void onStart() {
		// The activity's cookie store is restored before the base class's onStart handling runs.
		activity.restoreCookieStore();
		super.onStart();
	}

	@Override
	public void onSuccess(Object content, BaseResponse resp) {

		Log.i("NewPhoneActivity", "验证验证码成功");
		UserSession session = UserSession.getInstance(activity);
		if (session.isLoggedIn()) {
			UserDto user = session.getUser();
			UserApi.getInstance().bindNewPhone(user.getId(), phone, code, new BindPhoneCallback(activity, phone));
		}
	}

	@Override
	public void onFailure(Object content, BaseResponse resp) {
		activity.showErrorMessage(resp.getReMsg());
	}

}
