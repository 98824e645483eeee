/*
 * Passes each debounced tap on its view on to DeliverActivity.onClick along with the view.
 */
package com.talviren.kitchen.enter.deliver;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeliverActivityScopeClickListener extends DebouncingOnClickListener {
  DeliverActivityScopeClickListener(final DeliverActivity$$ViewBinder binder, final DeliverActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  /**
   * Rapid repeat taps stop in the base class and never reach this forward.
   */
  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }

  private final DeliverActivity activity;

  final DeliverActivity$$ViewBinder binder;
}
