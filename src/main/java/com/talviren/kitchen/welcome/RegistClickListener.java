/*
 * Debounced click listener that ProductToActivity's binder sets on the regist view; each accepted
 * click calls regist_tv, which opens registration for a result.
 */
package com.talviren.kitchen.welcome;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegistClickListener extends DebouncingOnClickListener {
  private final ProductToActivity activity;
  final ProductToActivity$$ViewBinder binder;

  RegistClickListener(ProductToActivity$$ViewBinder binder, ProductToActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.regist_tv();
  }
}
