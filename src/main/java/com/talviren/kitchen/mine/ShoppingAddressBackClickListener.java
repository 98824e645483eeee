/*
 * Sends a tap on the bound view to ShoppingAddressActivity's backButton method, with repeat taps
 * debounced by the ButterKnife superclass.
 */
package com.talviren.kitchen.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShoppingAddressBackClickListener extends DebouncingOnClickListener {
  private final ShoppingAddressActivity activity;

  ShoppingAddressBackClickListener(ShoppingAddressActivity$$ViewBinder binder, ShoppingAddressActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.backButton();
  }
}
