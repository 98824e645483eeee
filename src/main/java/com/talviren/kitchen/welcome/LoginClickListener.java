/*
 * Debounced click listener that ProductToActivity's binder sets on the login view; each accepted
 * click calls login_tv on the activity.
 */
package com.talviren.kitchen.welcome;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginClickListener extends DebouncingOnClickListener {
  private final ProductToActivity activity;
  final ProductToActivity$$ViewBinder binder;

  LoginClickListener(ProductToActivity$$ViewBinder binder, ProductToActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.login_tv();
  }
}
