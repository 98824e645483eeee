/*
 * Debounced handler for the next-step button: each accepted click calls get1() on the held
 * DiliveryWayActivity, whichever view was clicked.
 */
package com.talviren.kitchen.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 下一步之点击事件
 */
class DeliveryNextClickListener extends DebouncingOnClickListener {
  private final DiliveryWayActivity target;

  DeliveryNextClickListener(DiliveryWayActivity$$ViewBinder binder, DiliveryWayActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.get1();
  }
}
