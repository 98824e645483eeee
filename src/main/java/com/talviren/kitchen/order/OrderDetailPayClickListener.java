/*
 * Sends a debounced click to OrderDetailActivity.pay, so quick repeated taps produce one call.
 */
package com.talviren.kitchen.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderDetailPayClickListener extends DebouncingOnClickListener {
  private final OrderDetailActivity activity;

  OrderDetailPayClickListener(OrderDetailActivity$$ViewBinder binder, OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View p0) {
    activity.pay();
  }
}
