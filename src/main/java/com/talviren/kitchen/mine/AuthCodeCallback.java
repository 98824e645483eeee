/*
 * Handles the reply to an auth code request made from NewPhoneActivity. onStart disables the
 * request button and starts the countdown before the base class's own start handling runs. Success
 * saves the activity's cookie store, and failure shows the server's message.
 */
package com.talviren.kitchen.mine;

import android.util.Log;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.BaseResponse;

class AuthCodeCallback extends BaseApiCallback<BaseResponse> {
    final NewPhoneActivity activity;

    public AuthCodeCallback(NewPhoneActivity activity) {
        super(activity, BaseResponse.class);
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // 设置按钮不可用
        activity.mGianAuthCode.setEnabled(false);
        // 启动计时器
        activity.startCountdown();
        super.onStart();
    }

    @Override
    public void onSuccess(Object ctxt, BaseResponse resp) {
        // 保存当前的cookiestore
        activity.saveCookieStore();
        Log.d("NewPhoneActivity", "获取验证码成功");
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public void onFailure(Object ctxt, BaseResponse resp) {
        // Failure only shows the message and leaves the request button disabled, as onStart set
        // it.
        activity.showErrorMessage(resp.getReMsg());
    }

}
