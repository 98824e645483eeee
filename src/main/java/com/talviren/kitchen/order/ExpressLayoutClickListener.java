/*
 * Forwards a debounced click on DiliveryWayActivity's express layout to that activity's
 * expressLayout() method.
 */
package com.talviren.kitchen.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExpressLayoutClickListener extends DebouncingOnClickListener {
  private final DiliveryWayActivity target;
  final DiliveryWayActivity$$ViewBinder binder;
  ExpressLayoutClickListener(DiliveryWayActivity$$ViewBinder viewBinder, DiliveryWayActivity target) {
    this.binder = viewBinder;
    this.target = target;
  }

  /**
   * Reached only when DebouncingOnClickListener accepts the click, so double taps call it once.
   */
  @Override public void doClick(View p0) {
    target.expressLayout();
  }
}
