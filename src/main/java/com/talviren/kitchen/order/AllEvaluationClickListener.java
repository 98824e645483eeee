/*
 * Forwards a debounced click on FoodsDetailActivity's bound view to all_evaluation(), keeping the
 * activity and the binder that created this listener.
 */
package com.talviren.kitchen.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AllEvaluationClickListener extends DebouncingOnClickListener {
  private final FoodsDetailActivity target;
  final FoodsDetailActivity$$ViewBinder binder;
  AllEvaluationClickListener(FoodsDetailActivity$$ViewBinder viewBinder, FoodsDetailActivity target) {
    this.binder = viewBinder;
    this.target = target;
  }

  /**
   * Runs only when DebouncingOnClickListener lets the click through.
   */
  @Override public void doClick(View p0) {
    target.all_evaluation();
  }
}
