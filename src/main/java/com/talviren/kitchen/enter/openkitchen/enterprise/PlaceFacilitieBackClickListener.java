/*
 * Routes a debounced tap on PlaceFacilitieActivity's back control to the activity's backButton
 * method, so the activity decides how to leave the page.
 */
package com.talviren.kitchen.enter.openkitchen.enterprise;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

@SuppressWarnings("JavaDoc")
class PlaceFacilitieBackClickListener extends DebouncingOnClickListener {
  @SuppressWarnings("FieldCanBeLocal")
  final PlaceFacilitieActivity$$ViewBinder viewBinder;

  private final PlaceFacilitieActivity activity;

  PlaceFacilitieBackClickListener(PlaceFacilitieActivity$$ViewBinder viewBinder,
      PlaceFacilitieActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  /**
   * The debouncing base class calls this only once for a quick burst of taps.
   */
  @Override
  public void doClick(View view) {
    activity.backButton();
  }
}
