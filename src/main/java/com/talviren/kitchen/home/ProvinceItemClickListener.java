/*
 * Passes the tapped row's position, unchanged and with no header adjustment, to
 * ProvinceFragment.listview(position); the binder is only stored.
 */
package com.talviren.kitchen.home;

import android.view.View;
import android.widget.AdapterView;

class ProvinceItemClickListener implements AdapterView.OnItemClickListener {
  final ProvinceFragment$$ViewBinder binder;
  private final ProvinceFragment fragment;

  ProvinceItemClickListener(ProvinceFragment$$ViewBinder binder, ProvinceFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    fragment.listview(position);
  }
}
