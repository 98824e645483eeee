/*
 * Sends each debounced tap on its view to DeliverActivity.onClick together with the view itself.
 */
package com.talviren.kitchen.enter.deliver;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeliverActivityInitialPriceClickListener extends DebouncingOnClickListener {
  DeliverActivityInitialPriceClickListener(final DeliverActivity$$ViewBinder binder, final DeliverActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  /**
   * DeliverActivity.onClick serves many listeners and relies on the passed view to know which one
   * fired.
   */
  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }

  private final DeliverActivity activity;

  final DeliverActivity$$ViewBinder binder;
}
