/*
 * Forwards debounced taps on its view to DeliverActivity.onClick together with the view that was
 * tapped.
 */
package com.talviren.kitchen.enter.deliver;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeliverActivityShippingRateFreeClickListener extends DebouncingOnClickListener {
  DeliverActivityShippingRateFreeClickListener(final DeliverActivity$$ViewBinder binder, final DeliverActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  /**
   * The shared handler tells this control apart from its siblings only by the passed view.
   */
  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }

  private final DeliverActivity activity;

  final DeliverActivity$$ViewBinder binder;
}
