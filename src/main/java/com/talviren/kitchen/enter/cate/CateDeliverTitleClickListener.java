/*
 * Forwards taps on the deliver screen's title area to the activity's titleLayout. The debouncing
 * base class ignores taps that follow another too closely.
 */
package com.talviren.kitchen.enter.cate;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CateDeliverTitleClickListener extends DebouncingOnClickListener {
  final CateDeliverActivity$$ViewBinder binder;
  private final CateDeliverActivity activity;

  CateDeliverTitleClickListener(CateDeliverActivity$$ViewBinder binder, CateDeliverActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  public void doClick(View view) {
    activity.titleLayout();
  }
}
