/*
 * Handles the server reply to an auth-code request from the phone-change activity. A failure shows
 * the server's reMsg as a toast. A success saves the cookie store, which VerifyAuthCodeCallback
 * restores before the code is checked, so both requests run in the same session.
 */
package com.talviren.kitchen.mine;

import android.util.Log;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.BaseResponse;

class GetAuthCodeCallback extends BaseApiCallback<BaseResponse> {
  final ModifyPhoneActivity activity;

  public GetAuthCodeCallback(final ModifyPhoneActivity activity) {
    super(activity, BaseResponse.class);
    this.activity = activity;
  }

  @Override
  public void onFailure(final Object data, final BaseResponse response) {
    this.activity.showToast(response.getReMsg());
  }

  @Override
  public void onFinish() {
    super.onFinish();
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onSuccess(final Object data, final BaseResponse response) {
    this.activity.saveCookieStore();
    Log.d("ModifyPhoneActivity", "获取验证码成功");
  }
}
