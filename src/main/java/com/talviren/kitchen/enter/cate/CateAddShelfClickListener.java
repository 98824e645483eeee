/*
 * Relays a debounced tap on its view to CateAddActivity.onClick, handing over the view that was
 * tapped.
 */
package com.talviren.kitchen.enter.cate;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CateAddShelfClickListener extends DebouncingOnClickListener {
  final CateAddActivity$$ViewBinder binder;
  private final CateAddActivity activity;

  CateAddShelfClickListener(CateAddActivity$$ViewBinder binder, CateAddActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The view is the only argument, so the activity tells this control apart by it.
   */
  public void doClick(View view) {
    activity.onClick(view);
  }
}
