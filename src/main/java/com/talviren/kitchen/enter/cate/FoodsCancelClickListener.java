/*
 * Sends a debounced click to FoodsIntroduceDialog.cancelButton; the tapped view is not passed on,
 * so the dialog reacts the same whichever view the listener was bound to.
 */
package com.talviren.kitchen.enter.cate;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FoodsCancelClickListener extends DebouncingOnClickListener {
  final FoodsIntroduceDialog$$ViewBinder binder;

  private final FoodsIntroduceDialog target;

  FoodsCancelClickListener(FoodsIntroduceDialog$$ViewBinder binder, FoodsIntroduceDialog target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.cancelButton();
  }
}
