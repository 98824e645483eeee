/*
 * Passes the tapped view to the activity's etLayoutClick method, with repeat taps debounced by the
 * ButterKnife superclass.
 */
package com.talviren.kitchen.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EtLayoutClickListener extends DebouncingOnClickListener {
  private final ShoppingAddressActivity activity;

  EtLayoutClickListener(ShoppingAddressActivity$$ViewBinder binder, ShoppingAddressActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.etLayoutClick(view);
  }
}
