/*
 * Debounced click handler that switches the delivery mode by calling deliveryLayout() on the held
 * DiliveryWayActivity; the clicked view is ignored.
 */
package com.talviren.kitchen.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 配送方式切换
 */
class DeliveryLayoutClickListener extends DebouncingOnClickListener {
  private final DiliveryWayActivity target;

  DeliveryLayoutClickListener(DiliveryWayActivity$$ViewBinder binder, DiliveryWayActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.deliveryLayout();
  }
}
