/*
 * Sends a tap on the bound view to the activity's deleteButton method, with repeat taps debounced
 * by the ButterKnife superclass.
 */
package com.talviren.kitchen.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteAddressClickListener extends DebouncingOnClickListener {
  private final ShoppingAddressActivity activity;

  DeleteAddressClickListener(ShoppingAddressActivity$$ViewBinder binder, ShoppingAddressActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.deleteButton();
  }
}
