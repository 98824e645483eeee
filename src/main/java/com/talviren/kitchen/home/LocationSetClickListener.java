/*
 * Forwards clicks on the bound view to LocationActivity.set_location(); the debouncing base class
 * drops a second click posted before the first is handled, and binder is only stored.
 */
package com.talviren.kitchen.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocationSetClickListener extends DebouncingOnClickListener {
  final LocationActivity$$ViewBinder binder;
  private final com.talviren.kitchen.home.LocationActivity activity;

  LocationSetClickListener(LocationActivity$$ViewBinder binder, com.talviren.kitchen.home.LocationActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.set_location();
  }
}
