/*
 * A debounced listener for DeliverScopeActivity's sure control. It passes the view to the shared
 * onClick, whose id switch returns the typed description.
 */
package com.talviren.kitchen.enter.deliver;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeliverScopeSureClickListener extends DebouncingOnClickListener {
  DeliverScopeSureClickListener(final DeliverScopeActivity$$ViewBinder binder, final DeliverScopeActivity target) {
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
