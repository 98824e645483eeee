/*
 * Relays a debounced tap on PromiseSafeActivity's back control to that activity's backButton
 * method, leaving navigation to the activity.
 */
package com.talviren.kitchen.enter.openkitchen.enterprise;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

@SuppressWarnings("JavaDoc")
class PromiseSafeBackClickListener extends DebouncingOnClickListener {
  @SuppressWarnings("FieldCanBeLocal")
  final PromiseSafeActivity$$ViewBinder viewBinder;

  private final PromiseSafeActivity activity;

  PromiseSafeBackClickListener(PromiseSafeActivity$$ViewBinder viewBinder,
      PromiseSafeActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  /**
   * The base class filters rapid double taps before this runs.
   */
  @Override
  public void doClick(View view) {
    activity.backButton();
  }
}
