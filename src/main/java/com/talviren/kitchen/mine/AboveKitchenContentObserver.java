/*
 * Watches for content changes and on each one asks the activity to refresh its download status,
 * with callbacks delivered through the activity's updateHandler.
 */
package com.talviren.kitchen.mine;

import android.annotation.SuppressLint;
import android.database.ContentObserver;
import android.net.Uri;

class AboveKitchenContentObserver extends ContentObserver {
  final AboveKitchenActivity activity;

  public AboveKitchenContentObserver(final AboveKitchenActivity activity) {
    super(activity.updateHandler);
    this.activity = activity;
  }

  @Override
  public void onChange(boolean selfChange) {
    activity.refreshDownloadStatus();
  }

  @SuppressLint("NewApi")
  @Override
  public void onChange(boolean selfChange, Uri uri) {
    // The framework's version forwards to onChange(boolean), so notifications that carry a URI
    // also refresh the status.
    super.onChange(selfChange, uri);
  }
}
