/*
 * Forwards taps on the deliver screen's back control to the activity's backButton. The debouncing
 * base class ignores taps that follow another too closely.
 */
package com.talviren.kitchen.enter.cate;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CateDeliverBackClickListener extends DebouncingOnClickListener {
  final CateDeliverActivity$$ViewBinder binder;
  private final CateDeliverActivity activity;

  CateDeliverBackClickListener(CateDeliverActivity$$ViewBinder binder, CateDeliverActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  public void doClick(View view) {
    activity.backButton();
  }
}
