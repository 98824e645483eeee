/*
 * Forwards clicks on the bound view to LocationActivity.back(); the debouncing base class drops a
 * second click posted before the first is handled, and binder is only stored.
 */
package com.talviren.kitchen.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocationBackListener extends DebouncingOnClickListener {
  final LocationActivity$$ViewBinder binder;
  private final com.talviren.kitchen.home.LocationActivity activity;

  LocationBackListener(LocationActivity$$ViewBinder binder, com.talviren.kitchen.home.LocationActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.back();
  }
}
