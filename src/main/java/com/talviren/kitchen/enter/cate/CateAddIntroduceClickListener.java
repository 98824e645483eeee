/*
 * Passes taps on its view, once debounced by the base class, on to CateAddActivity.onClick.
 */
package com.talviren.kitchen.enter.cate;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CateAddIntroduceClickListener extends DebouncingOnClickListener {
  final CateAddActivity$$ViewBinder binder;
  private final CateAddActivity activity;

  CateAddIntroduceClickListener(CateAddActivity$$ViewBinder binder, CateAddActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The tapped view goes through as is; the activity decides what the tap means.
   */
  public void doClick(View view) {
    activity.onClick(view);
  }
}
