/*
 * Loads fetched user info into IntegralDescAvtivity. When the reply holds a user, that user
 * replaces the activity's user and the rice text is refreshed. A reply without a user changes
 * nothing, and a failure toasts the server message.
 */
package com.talviren.kitchen.mine;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.UserInfoResponse;
import com.talviren.kitchen.util.ToastUtil;

class IntegralUserInfoCallback extends BaseApiCallback<UserInfoResponse> {
  final IntegralDescAvtivity activity;

  public IntegralUserInfoCallback(final IntegralDescAvtivity activity) {
    super(activity, UserInfoResponse.class);
    this.activity = activity;
  }

  @Override
  public void onSuccess(final Object content, final UserInfoResponse resp) {
    if (resp.getUserDto() != null) {
      activity.user = resp.getUserDto();
      activity.updateRiceText();
    }
  }  

  @Override
  public void onFailure(final Object content, final UserInfoResponse resp) {
	  ToastUtil.showError(activity.getApplicationContext(),resp.getReMsg());
  }
}
