/*
 * Forwards a debounced click to FoodsListActivity.actionSearch, with DebouncingOnClickListener
 * dropping rapid repeat taps before doClick runs.
 */
package com.talviren.kitchen.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FoodsListActionSearchClickListener extends DebouncingOnClickListener {
  private final FoodsListActivity activity;

  FoodsListActionSearchClickListener(FoodsListActivity$$ViewBinder binder, FoodsListActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View p0) {
    activity.actionSearch();
  }
}
