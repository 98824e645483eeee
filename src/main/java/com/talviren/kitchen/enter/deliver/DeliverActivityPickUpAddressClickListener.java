/*
 * Relays a tap on its view, once debounced by the base class, to DeliverActivity.onClick with that
 * view.
 */
package com.talviren.kitchen.enter.deliver;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeliverActivityPickUpAddressClickListener extends DebouncingOnClickListener {
  DeliverActivityPickUpAddressClickListener(final DeliverActivity$$ViewBinder binder, final DeliverActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  /**
   * The view goes through unchanged; the activity decides what this tap does.
   */
  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }

  private final DeliverActivity activity;

  final DeliverActivity$$ViewBinder binder;
}
