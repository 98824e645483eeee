/*
 * Forwards a debounced click on a DiliveryWayActivity view to that activity's backButton() method.
 */
package com.talviren.kitchen.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackButtonClickListener extends DebouncingOnClickListener {
  private final DiliveryWayActivity target;
  final DiliveryWayActivity$$ViewBinder binder;
  BackButtonClickListener(DiliveryWayActivity$$ViewBinder viewBinder, DiliveryWayActivity target) {
    this.binder = viewBinder;
    this.target = target;
  }

  /**
   * Quick repeated taps are filtered by the base class before reaching this call.
   */
  @Override public void doClick(View p0) {
    target.backButton();
  }
}
