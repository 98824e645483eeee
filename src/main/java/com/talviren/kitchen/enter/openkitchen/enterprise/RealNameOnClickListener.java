/*
 * Sends a debounced tap on the confirm button to RealNameActivity.onClick, which validates the
 * form and submits the details.
 */
package com.talviren.kitchen.enter.openkitchen.enterprise;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

@SuppressWarnings("JavaDoc")
class RealNameOnClickListener extends DebouncingOnClickListener {
  @SuppressWarnings("FieldCanBeLocal")
  final RealNameActivity$$ViewBinder viewBinder;

  private final RealNameActivity activity;

  RealNameOnClickListener(RealNameActivity$$ViewBinder viewBinder,
      RealNameActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  /**
   * The view is not passed on; the base class filters repeat taps before this runs.
   */
  @Override
  public void doClick(View view) {
    activity.onClick();
  }
}
