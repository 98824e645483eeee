/*
 * Handles the login HTTP request: the login button is disabled in onStart and enabled again in
 * onFinish. On success it passes the response, user id and password to the activity's
 * loginEaseMob, which starts the chat login; on failure it shows the server's message as a long
 * toast.
 */
package com.talviren.kitchen.login;

import android.util.Log;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.resp.LoginResponse;

class LoginRequestCallback extends BaseApiCallback<LoginResponse> {
	
	final LoginActivity activity;
	
	private final String password;
	
	public LoginRequestCallback(LoginActivity fragment, String password) {
		super(fragment, LoginResponse.class);
		this.activity = fragment;
		this.password = password;
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.loginButton.setEnabled(false);
	}
	
	@Override
	public void onSuccess(Object requestParam, LoginResponse response) {
		Log.i("LoginActivity", "登录成功");
		UserDto user = response.getUserDto();
		try {
			// The password is passed along so the chat callback can store it with the user later.
			activity.loginEaseMob(response, user.getId(), password);
		} catch (Exception e) {
			// Errors from starting the chat login are only logged; the user sees no message from
			// this path.
			Log.d("LoginActivity", "环信登录出错啦:" + user.getId());
		}
	}
	
	@Override
	public void onFinish() {
		super.onFinish();
		activity.loginButton.setEnabled(true);
    }
	
	@Override
	public void onFailure(Object requestParam, LoginResponse response) {
		activity.showLongToast(response.getReMsg());
	}
}
