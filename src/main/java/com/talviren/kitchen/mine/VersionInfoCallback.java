/*
 * Reacts to the server's version info for AboveKitchenActivity. When the activity judges the
 * version newer it shows the update dialog, and otherwise an up-to-date message. A reply without
 * version data does nothing, and a failure is logged and toasted with the server's message.
 */
package com.talviren.kitchen.mine;

import android.util.Log;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.dto.VersionDto;
import com.talviren.kitchen.resp.VersionInfoResponse;

class VersionInfoCallback extends BaseApiCallback<VersionInfoResponse> {
  final AboveKitchenActivity activity;

  public VersionInfoCallback(final AboveKitchenActivity activity) {
    super(activity, VersionInfoResponse.class);
    this.activity = activity;
  }

  @Override
  public void onSuccess(final Object content, final VersionInfoResponse resp) {
    if (resp.getVersionDto() != null) {
      VersionDto version = resp.getVersionDto();
      // 需要升级
      if (activity.isNewVersion(version)) {
        activity.showUpdateDialog(version);
      } else {
        activity.showMessage("已是最新版本");
      }
    }
  }

  @Override
  public void onFailure(final Object content, VersionInfoResponse resp) {
    Log.e("AboveKitchenActivity", "获取app版本信息失败:" + resp.getReMsg());
    activity.showToast(resp.getReMsg());
  }
}
