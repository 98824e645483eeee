/*
 * Debounced click listener that ProductToActivity's binder sets on the look view; each accepted
 * click calls look_tv, which opens the main screen.
 */
package com.talviren.kitchen.welcome;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LookClickListener extends DebouncingOnClickListener {
  private final ProductToActivity activity;
  final ProductToActivity$$ViewBinder binder;

  LookClickListener(ProductToActivity$$ViewBinder binder, ProductToActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.look_tv();
  }
}
