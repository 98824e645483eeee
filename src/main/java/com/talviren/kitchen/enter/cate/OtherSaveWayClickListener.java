/*
 * Relays a debounced tap on its view to CateOtherActivity.onClick together with that view.
 */
package com.talviren.kitchen.enter.cate;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OtherSaveWayClickListener extends DebouncingOnClickListener {
  final CateOtherActivity$$ViewBinder binder;

  private final CateOtherActivity target;

  OtherSaveWayClickListener(CateOtherActivity$$ViewBinder binder, CateOtherActivity target) {
    this.binder = binder;
    this.target = target;
  }

  /**
   * The view is the only argument, so it alone tells the activity which control was tapped.
   */
  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
