/*
 * Passes the tapped view to the activity's selectAll method, with repeat taps debounced by the
 * ButterKnife superclass.
 */
package com.talviren.kitchen.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectAllClickListener extends DebouncingOnClickListener {
  private final ShoppingAddressActivity activity;

  SelectAllClickListener(
      ShoppingAddressActivity$$ViewBinder binder, ShoppingAddressActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.selectAll(view);
  }
}
