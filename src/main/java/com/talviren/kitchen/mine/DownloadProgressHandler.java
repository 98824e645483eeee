/*
 * Handles download status messages on the looper of the thread that created it. A message whose
 * what is 0 carries a DownloadManager status in obj. A failed status shows a retry toast, and a
 * successful or any other status is only logged.
 */
package com.talviren.kitchen.mine;

import android.app.DownloadManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class DownloadProgressHandler extends Handler {
  final AboveKitchenActivity activity;

  DownloadProgressHandler(final AboveKitchenActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(final Message msg) {
    super.handleMessage(msg);
    if (msg.what == 0) {
      Integer status = (Integer) msg.obj;
      if (status == DownloadManager.STATUS_FAILED) {
        activity.showToast("下载失败，请重新尝试!");
      } else if (status == DownloadManager.STATUS_SUCCESSFUL) {
        Log.d("AboveKitchenActivity", "下载成功");
      } else {
        Log.d("AboveKitchenActivity", "正在下载中....");
      }
    }
  }
}
