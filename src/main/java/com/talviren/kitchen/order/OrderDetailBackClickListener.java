/*
 * Sends a debounced click to OrderDetailActivity.backButton, so quick repeated taps produce one
 * call.
 */
package com.talviren.kitchen.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderDetailBackClickListener extends DebouncingOnClickListener {
  private final OrderDetailActivity activity;

  OrderDetailBackClickListener(OrderDetailActivity$$ViewBinder binder, OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View p0) {
    activity.backButton();
  }
}
