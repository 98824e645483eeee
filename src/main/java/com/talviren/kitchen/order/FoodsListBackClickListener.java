/*
 * Sends a debounced click to FoodsListActivity.backButton, so quick repeated taps produce a single
 * call.
 */
package com.talviren.kitchen.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FoodsListBackClickListener extends DebouncingOnClickListener {
  private final FoodsListActivity activity;

  FoodsListBackClickListener(FoodsListActivity$$ViewBinder binder, FoodsListActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View p0) {
    activity.backButton();
  }
}
