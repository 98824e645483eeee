/*
 * Forwards a debounced tap on PromiseSafeActivity's submit control to the activity's parameterless
 * onClick; the view is not passed on.
 */
package com.talviren.kitchen.enter.openkitchen.enterprise;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

@SuppressWarnings("JavaDoc")
class PromiseSafeOnClickListener extends DebouncingOnClickListener {
  @SuppressWarnings("FieldCanBeLocal")
  final PromiseSafeActivity$$ViewBinder viewBinder;

  private final PromiseSafeActivity activity;

  PromiseSafeOnClickListener(PromiseSafeActivity$$ViewBinder viewBinder,
      PromiseSafeActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  /**
   * Triggered only after the debouncing base class accepts the click.
   */
  @Override
  public void doClick(View view) {
    activity.onClick();
  }
}
