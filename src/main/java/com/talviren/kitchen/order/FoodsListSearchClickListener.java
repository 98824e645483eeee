/*
 * Sends a debounced click to FoodsListActivity.search, so quick repeated taps produce one call.
 */
package com.talviren.kitchen.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FoodsListSearchClickListener extends DebouncingOnClickListener {
  private final FoodsListActivity activity;

  FoodsListSearchClickListener(FoodsListActivity$$ViewBinder binder, FoodsListActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View p0) {
    activity.search();
  }
}
