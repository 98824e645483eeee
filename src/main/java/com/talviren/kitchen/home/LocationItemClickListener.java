/*
 * Forwards all four item-click arguments unchanged to LocationActivity.listViewItemClick, leaving
 * any header offset to that method; the debouncing base is not used here and binder is only
 * stored.
 */
package com.talviren.kitchen.home;

import android.view.View;
import android.widget.AdapterView;

class LocationItemClickListener implements AdapterView.OnItemClickListener {
  final LocationActivity$$ViewBinder binder;
  private final com.talviren.kitchen.home.LocationActivity activity;

  LocationItemClickListener(LocationActivity$$ViewBinder binder, com.talviren.kitchen.home.LocationActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.listViewItemClick(parent,view,position,id);
  }
}
