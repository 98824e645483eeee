/*
 * Forwards taps on the deliver screen's save control to the activity's saveButton. The debouncing
 * base class ignores taps that follow another too closely.
 */
package com.talviren.kitchen.enter.cate;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CateDeliverSaveClickListener extends DebouncingOnClickListener {
  final CateDeliverActivity$$ViewBinder binder;
  private final CateDeliverActivity activity;

  CateDeliverSaveClickListener(CateDeliverActivity$$ViewBinder binder, CateDeliverActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  public void doClick(View view) {
    activity.saveButton();
  }
}
