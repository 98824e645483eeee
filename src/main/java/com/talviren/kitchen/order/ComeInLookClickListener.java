/*
 * Forwards a debounced click on a FoodsDetailActivity view to that activity's come_in_look()
 * method.
 */
package com.talviren.kitchen.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ComeInLookClickListener extends DebouncingOnClickListener {
  private final FoodsDetailActivity target;
  final FoodsDetailActivity$$ViewBinder binder;
  ComeInLookClickListener(FoodsDetailActivity$$ViewBinder viewBinder, FoodsDetailActivity target) {
    this.binder = viewBinder;
    this.target = target;
  }

  /**
   * The base class drops repeated taps, so this runs once per accepted click.
   */
  @Override public void doClick(View p0) {
    target.come_in_look();
  }
}
