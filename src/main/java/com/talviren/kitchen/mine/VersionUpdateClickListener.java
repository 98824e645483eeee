/*
 * Handles the update button. The dialog is always dismissed first, and the download through the
 * activity starts only when the version has a non-empty URL. A null or empty URL just closes the
 * dialog.
 */
package com.talviren.kitchen.mine;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.talviren.kitchen.dto.VersionDto;

class VersionUpdateClickListener implements View.OnClickListener {
  final AboveKitchenActivity activity;
  private final Dialog dialog;
  private final VersionDto version;

  VersionUpdateClickListener(AboveKitchenActivity activity, Dialog dialog, VersionDto version) {
    this.activity = activity;
    this.dialog = dialog;
    this.version = version;
  }

  @Override
  public void onClick(View view) {
    dialog.dismiss();
    if(version.getVersionUrl() == null || TextUtils.isEmpty(version.getVersionUrl())){
    	return;
    }
    activity.startDownload(version);
  }
}
