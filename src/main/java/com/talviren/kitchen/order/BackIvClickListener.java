/*
 * Forwards a debounced click on FoodsDetailActivity's back view to its back_iv() method.
 */
package com.talviren.kitchen.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackIvClickListener extends DebouncingOnClickListener {
  private final FoodsDetailActivity target;
  final FoodsDetailActivity$$ViewBinder binder;
  BackIvClickListener(FoodsDetailActivity$$ViewBinder viewBinder, FoodsDetailActivity target) {
    this.binder = viewBinder;
    this.target = target;
  }

  /**
   * DebouncingOnClickListener calls this only for clicks that pass its debounce check.
   */
  @Override public void doClick(View p0) {
    target.back_iv();
  }
}
