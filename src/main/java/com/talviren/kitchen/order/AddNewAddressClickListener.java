/*
 * Forwards a debounced click from a view bound for AddNewAddressActivity to that activity's go2()
 * method.
 */
package com.talviren.kitchen.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddNewAddressClickListener extends DebouncingOnClickListener {
  private final AddNewAddressActivity target;
  final AddNewAddressActivity$$ViewBinder binder;
  AddNewAddressClickListener(AddNewAddressActivity$$ViewBinder viewBinder, AddNewAddressActivity target) {
    this.binder = viewBinder;
    this.target = target;
  }

  /**
   * The base class calls doClick only when it is not debouncing an earlier click.
   */
  @Override public void doClick(View p0) {
    target.go2();
  }
}
