/*
 * Forwards a debounced tap on its view to CateAddActivity.onClick, passing the view along
 * unchanged.
 */
package com.talviren.kitchen.enter.cate;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CateAddDeliveryClickListener extends DebouncingOnClickListener {
  final CateAddActivity$$ViewBinder binder;
  private final CateAddActivity activity;

  CateAddDeliveryClickListener(CateAddActivity$$ViewBinder binder, CateAddActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The activity's single onClick serves several listeners, so the view is its only way to tell
   * them apart.
   */
  public void doClick(View view) {
    activity.onClick(view);
  }
}
