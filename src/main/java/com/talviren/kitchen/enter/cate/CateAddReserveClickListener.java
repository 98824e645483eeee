/*
 * Sends a debounced tap on its view to CateAddActivity.onClick together with that view.
 */
package com.talviren.kitchen.enter.cate;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CateAddReserveClickListener extends DebouncingOnClickListener {
  final CateAddActivity$$ViewBinder binder;
  private final CateAddActivity activity;

  CateAddReserveClickListener(CateAddActivity$$ViewBinder binder, CateAddActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Called by the base class only for taps it lets through; rapid repeats stop there.
   */
  public void doClick(View view) {
    activity.onClick(view);
  }
}
