/*
 * A debounced listener for DeliverScopeActivity's back control. It passes the clicked view to
 * onClick, which tells the back and sure controls apart by view id.
 */
package com.talviren.kitchen.enter.deliver;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeliverScopeBackClickListener extends DebouncingOnClickListener {
  DeliverScopeBackClickListener(final DeliverScopeActivity$$ViewBinder binder, final DeliverScopeActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }

  private final DeliverScopeActivity activity;

  final DeliverScopeActivity$$ViewBinder binder;
}
