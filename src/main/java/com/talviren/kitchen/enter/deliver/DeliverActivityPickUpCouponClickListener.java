/*
 * Hands debounced taps on its view to DeliverActivity.onClick, passing along the view that was
 * tapped.
 */
package com.talviren.kitchen.enter.deliver;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeliverActivityPickUpCouponClickListener extends DebouncingOnClickListener {
  DeliverActivityPickUpCouponClickListener(final DeliverActivity$$ViewBinder binder, final DeliverActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  /**
   * Runs only for taps the base class accepts, so quick double taps fire once.
   */
  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }

  private final DeliverActivity activity;

  final DeliverActivity$$ViewBinder binder;
}
