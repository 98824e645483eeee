/*
 * Sends a debounced click to OrderDetailActivity.chatButton, so quick repeated taps produce one
 * call.
 */
package com.talviren.kitchen.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderDetailChatClickListener extends DebouncingOnClickListener {
  private final OrderDetailActivity activity;

  OrderDetailChatClickListener(OrderDetailActivity$$ViewBinder binder, OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View p0) {
    activity.chatButton();
  }
}
