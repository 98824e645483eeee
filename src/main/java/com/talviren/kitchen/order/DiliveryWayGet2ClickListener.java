/*
 * Forwards a debounced click on a DiliveryWayActivity view to that activity's get2() method.
 */
package com.talviren.kitchen.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiliveryWayGet2ClickListener extends DebouncingOnClickListener {
  private final DiliveryWayActivity target;
  final DiliveryWayActivity$$ViewBinder binder;
  DiliveryWayGet2ClickListener(DiliveryWayActivity$$ViewBinder viewBinder, DiliveryWayActivity target) {
    this.binder = viewBinder;
    this.target = target;
  }

  /**
   * Reached only after DebouncingOnClickListener accepts the click as not a repeat.
   */
  @Override public void doClick(View p0) {
    target.get2();
  }
}
