/*
 * Passes debounced taps on its view to DeliverActivity.onClick, handing over the view that was
 * tapped.
 */
package com.talviren.kitchen.enter.deliver;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeliverActivityFreePostConditionClickListener extends DebouncingOnClickListener {
  DeliverActivityFreePostConditionClickListener(final DeliverActivity$$ViewBinder binder, final DeliverActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  /**
   * Repeat taps arriving before the base class re-enables clicks are dropped and never reach this
   * call.
   */
  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }

  private final DeliverActivity activity;

  final DeliverActivity$$ViewBinder binder;
}
