/*
 * Passes each tap on its view, once debounced, to DeliverActivity.onClick with the tapped view.
 */
package com.talviren.kitchen.enter.deliver;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeliverActivityTimeStateClickListener extends DebouncingOnClickListener {
  DeliverActivityTimeStateClickListener(final DeliverActivity$$ViewBinder binder, final DeliverActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  /**
   * Taps arriving before the base class re-enables clicks never reach this call.
   */
  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }

  private final DeliverActivity activity;

  final DeliverActivity$$ViewBinder binder;
}
