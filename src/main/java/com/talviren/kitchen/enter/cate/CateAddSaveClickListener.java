/*
 * Forwards taps on the add screen's save control to the activity's saveButton. The debouncing base
 * class ignores taps that follow another too closely.
 */
package com.talviren.kitchen.enter.cate;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CateAddSaveClickListener extends DebouncingOnClickListener {
  final CateAddActivity$$ViewBinder binder;
  private final CateAddActivity activity;

  CateAddSaveClickListener(CateAddActivity$$ViewBinder binder, CateAddActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  public void doClick(View view) {
    activity.saveButton();
  }
}
