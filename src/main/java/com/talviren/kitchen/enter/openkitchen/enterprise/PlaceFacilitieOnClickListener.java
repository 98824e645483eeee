/*
 * Sends debounced taps on PlaceFacilitieActivity's confirm control to the activity's parameterless
 * onClick, so the tapped view itself is not passed on.
 */
package com.talviren.kitchen.enter.openkitchen.enterprise;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

@SuppressWarnings("JavaDoc")
class PlaceFacilitieOnClickListener extends DebouncingOnClickListener {
  @SuppressWarnings("FieldCanBeLocal")
  final PlaceFacilitieActivity$$ViewBinder viewBinder;

  private final PlaceFacilitieActivity activity;

  PlaceFacilitieOnClickListener(PlaceFacilitieActivity$$ViewBinder viewBinder,
      PlaceFacilitieActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  /**
   * Repeat taps in quick succession are dropped by the base class.
   */
  @Override
  public void doClick(View view) {
    activity.onClick();
  }
}
