package com.talviren.kitchen;

import android.content.Context;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.LoginResponse;

/**
 * 登录请求的简易回调：成功时 onSuccess()，服务端返回失败时 onFailure(code, msg)，结束时 onFinish()。
 * Runs without the loading dialog, as the auto login in MainActivity does its work in the
 * background.
 */
public abstract class HttpCallback extends BaseApiCallback<LoginResponse> {

	public HttpCallback(Context context) {
		super(context, LoginResponse.class);
		setShowLoading(false);
	}

	public abstract void onSuccess();

	public abstract void onFailure(int code, String msg);

	@Override
	public void onSuccess(Object context, LoginResponse resp) {
		onSuccess();
	}

	@Override
	public void onFailure(Object context, LoginResponse resp) {
		int code;
		try {
			code = Integer.parseInt(resp.getReCode());
		} catch (NumberFormatException e) {
			code = -1;
		}
		onFailure(code, resp.getReMsg());
	}
}
