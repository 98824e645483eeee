/*
 * Forwards clicks on the bound view to ListViewForLocationActivity.back_iv(); the debouncing base
 * class drops a second click posted before the first is handled, and binder is only stored.
 */
package com.talviren.kitchen.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ListViewBackListener extends DebouncingOnClickListener {
  final ListViewForLocationActivity$$ViewBinder binder;
  private final com.talviren.kitchen.home.ListViewForLocationActivity activity;

  ListViewBackListener(ListViewForLocationActivity$$ViewBinder binder, com.talviren.kitchen.home.ListViewForLocationActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.back_iv();
  }
}
