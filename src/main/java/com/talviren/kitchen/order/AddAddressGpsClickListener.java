/*
 * Forwards a debounced click to the activity's gps_location method; DebouncingOnClickListener
 * drops rapid repeat taps before doClick is reached.
 */
package com.talviren.kitchen.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddAddressGpsClickListener extends DebouncingOnClickListener {
  private final AddNewAddressActivity activity;

  AddAddressGpsClickListener(AddNewAddressActivity$$ViewBinder binder, AddNewAddressActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View p0) {
    activity.gps_location();
  }
}
