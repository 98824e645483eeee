/*
 * Handles the registration reply. On success with a user record, it starts the chat login using
 * the user id and the password it was built with; on failure, it logs and toasts the server
 * message.
 */
package com.talviren.kitchen.login;

import android.util.Log;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.resp.LoginResponse;

class RegesitLoginCallback extends BaseApiCallback<LoginResponse> {

	final RegesitActivity activity;

	private final String password;

	public RegesitLoginCallback(RegesitActivity activity, final String password) {
		super(activity, LoginResponse.class);
		this.activity = activity;
		this.password = password;
	}

	@Override
	public void onSuccess(Object arg0, LoginResponse loginResp) {
		Log.i("RegesitActivity", "注册成功");
		// A success without a user record does nothing further. An exception thrown while starting
		// the chat login is logged with the user id instead of propagating.
		if (loginResp.getUserDto() != null) {
			UserDto userDto = loginResp.getUserDto();
			try {
				this.activity.loginEasemob(loginResp, userDto.getId(),
						this.password);
			} catch (Exception e) {
				Log.d("RegesitActivity", "环信登录出错啦:" + userDto.getId());
			}
		}
	}

	@Override
	public void onFailure(Object arg0, LoginResponse loginResp) {
		Log.e("RegesitActivity", loginResp.getReMsg());
		activity.showToastMessage(loginResp.getReMsg());
	}

}
