/*
 * Routes a debounced click to AddNewAddressActivity.save, so quick repeated taps on the button
 * collapse into one save call.
 */
package com.talviren.kitchen.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddAddressSaveClickListener extends DebouncingOnClickListener {
  private final AddNewAddressActivity activity;

  AddAddressSaveClickListener(AddNewAddressActivity$$ViewBinder binder, AddNewAddressActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View p0) {
    activity.save();
  }
}
