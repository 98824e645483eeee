/*
 * Relays a debounced tap on the hand-held ID photo slot to RealNameActivity.idCardButton, passing
 * the tapped view so that slot's id is recorded for the picked picture.
 */
package com.talviren.kitchen.enter.openkitchen.enterprise;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

@SuppressWarnings("JavaDoc")
class RealNameHandCardClickListener extends DebouncingOnClickListener {
  @SuppressWarnings("FieldCanBeLocal")
  final RealNameActivity$$ViewBinder viewBinder;

  private final RealNameActivity activity;

  RealNameHandCardClickListener(RealNameActivity$$ViewBinder viewBinder,
      RealNameActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  /**
   * The base class drops quick repeat taps, so only one picker popup opens.
   */
  @Override
  public void doClick(View view) {
    activity.idCardButton(view);
  }
}
