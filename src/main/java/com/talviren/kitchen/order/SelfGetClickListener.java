/*
 * Forwards a debounced click on a DiliveryWayActivity view to that activity's ll_self_get()
 * method.
 */
package com.talviren.kitchen.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelfGetClickListener extends DebouncingOnClickListener {
  private final DiliveryWayActivity target;
  final DiliveryWayActivity$$ViewBinder binder;
  SelfGetClickListener(DiliveryWayActivity$$ViewBinder viewBinder, DiliveryWayActivity target) {
    this.binder = viewBinder;
    this.target = target;
  }

  /**
   * The base class lets only one of several quick taps reach this call.
   */
  @Override public void doClick(View p0) {
    target.ll_self_get();
  }
}
