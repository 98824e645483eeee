/*
 * Passes the tapped row's position, unchanged and with no header adjustment, to
 * CityFragment.listview(position); the binder is only stored.
 */
package com.talviren.kitchen.home;

import android.view.View;
import android.widget.AdapterView;

class CityItemClickListener implements AdapterView.OnItemClickListener {
  final CityFragment$$ViewBinder binder;
  private final CityFragment fragment;

  CityItemClickListener(CityFragment$$ViewBinder binder, CityFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    fragment.listview(position);
  }
}
