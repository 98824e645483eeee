package com.talviren.kitchen.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A debounced click calls selectDetail(), the same call FoodsListDetailButtonClickListener makes.
 */
class FoodsListSelectDetailClickListener extends DebouncingOnClickListener {
  private final FoodsListActivity activity;

  FoodsListSelectDetailClickListener(FoodsListActivity$$ViewBinder binder, FoodsListActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View p0) {
    activity.selectDetail();
  }
}
