/*
 * Forwards a debounced click on a FoodsDetailActivity view to that activity's chat_one() method.
 */
package com.talviren.kitchen.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatOneClickListener extends DebouncingOnClickListener {
  private final FoodsDetailActivity target;
  final FoodsDetailActivity$$ViewBinder binder;
  ChatOneClickListener(FoodsDetailActivity$$ViewBinder viewBinder, FoodsDetailActivity target) {
    this.binder = viewBinder;
    this.target = target;
  }

  /**
   * Invoked by the base class's onClick once the debounce check passes.
   */
  @Override public void doClick(View p0) {
    target.chat_one();
  }
}
