/*
 * Handles the server reply to checking the auth code. Before the request starts, it restores the
 * cookie store that was saved when the code was sent. A failure toasts the server message, and a
 * success opens NewPhoneActivity for a result with a slide transition.
 */
package com.talviren.kitchen.mine;

import android.content.Intent;
import android.util.Log;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.BaseResponse;
import com.talviren.kitchen.R;

class VerifyAuthCodeCallback extends BaseApiCallback<BaseResponse> {
  final ModifyPhoneActivity activity;

  public VerifyAuthCodeCallback(final ModifyPhoneActivity activity) {
    super(activity, BaseResponse.class);
    this.activity = activity;
  }

  @Override
  public void onFailure(final Object data, final BaseResponse response) {
    this.activity.showToast(response.getReMsg());
  }

  @Override
  public void onStart() {
    // The restore runs before the base start handling, so the session saved by GetAuthCodeCallback
    // is back in place for this request.
    this.activity.restoreCookieStore();
    super.onStart();
  }

  @Override
  public void onSuccess(final Object data, final BaseResponse response) {
    Log.i("ModifyPhoneActivity", "验证验证码成功");
    final ModifyPhoneActivity activity = this.activity;
    final Intent intent = new Intent(this.activity, NewPhoneActivity.class);
    // Request code 16 lets the activity recognise the reply from NewPhoneActivity. The transition
    // override must follow the launch call to apply to it.
    activity.startActivityForResult(intent, 16);
    this.activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
  }
}
