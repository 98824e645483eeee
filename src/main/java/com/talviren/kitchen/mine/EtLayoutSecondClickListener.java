/*
 * Passes the tapped view to the same etLayoutClick method as the first listener, with repeat taps
 * debounced by the ButterKnife superclass.
 */
package com.talviren.kitchen.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EtLayoutSecondClickListener extends DebouncingOnClickListener {
  private final ShoppingAddressActivity activity;

  EtLayoutSecondClickListener(ShoppingAddressActivity$$ViewBinder binder, ShoppingAddressActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.etLayoutClick(view);
  }
}
