/*
 * Forwards a list-row click to DeliverScopeActivity.onItemClick with only the position. The
 * parent, view and row id are dropped, so the activity reads the value from its adapter.
 */
package com.talviren.kitchen.enter.deliver;

import android.view.View;
import android.widget.AdapterView;

class DeliverScopeItemClickListener implements AdapterView.OnItemClickListener {
  DeliverScopeItemClickListener(final DeliverScopeActivity$$ViewBinder binder, final DeliverScopeActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.onItemClick(position);
  }

  private final DeliverScopeActivity activity;

  final DeliverScopeActivity$$ViewBinder binder;
}
