/*
 * Forwards a debounced click on a FoodsDetailActivity view to that activity's distance() method.
 */
package com.talviren.kitchen.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DistanceClickListener extends DebouncingOnClickListener {
  private final FoodsDetailActivity target;
  final FoodsDetailActivity$$ViewBinder binder;
  DistanceClickListener(FoodsDetailActivity$$ViewBinder viewBinder, FoodsDetailActivity target) {
    this.binder = viewBinder;
    this.target = target;
  }

  /**
   * The base class's onClick calls this only outside its debounce window.
   */
  @Override public void doClick(View p0) {
    target.distance();
  }
}
