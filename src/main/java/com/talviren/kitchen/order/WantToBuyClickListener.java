/*
 * Forwards a debounced click on a FoodsDetailActivity view to that activity's want_to_buy()
 * method.
 */
package com.talviren.kitchen.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WantToBuyClickListener extends DebouncingOnClickListener {
  private final FoodsDetailActivity target;
  final FoodsDetailActivity$$ViewBinder binder;
  WantToBuyClickListener(FoodsDetailActivity$$ViewBinder viewBinder, FoodsDetailActivity target) {
    this.binder = viewBinder;
    this.target = target;
  }

  /**
   * The base class calls this only when no earlier click is being debounced.
   */
  @Override public void doClick(View p0) {
    target.want_to_buy();
  }
}
