/*
 * Passes a tap on its view to CateAddActivity.onClick with that view, after ButterKnife's
 * debouncing base class has let it through.
 */
package com.talviren.kitchen.enter.cate;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CateAddBackClickListener extends DebouncingOnClickListener {
  final CateAddActivity$$ViewBinder binder;
  private final CateAddActivity activity;

  CateAddBackClickListener(CateAddActivity$$ViewBinder binder, CateAddActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Only the passed view tells the shared onClick which control was tapped.
   */
  public void doClick(View view) {
    activity.onClick(view);
  }
}
