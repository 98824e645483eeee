/*
 * Relays a debounced tap on the ID card photo slot to RealNameActivity.idCardButton with the
 * tapped view, which later decides where the photo goes.
 */
package com.talviren.kitchen.enter.openkitchen.enterprise;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

@SuppressWarnings("JavaDoc")
class RealNameIdCardClickListener extends DebouncingOnClickListener {
  @SuppressWarnings("FieldCanBeLocal")
  final RealNameActivity$$ViewBinder viewBinder;

  private final RealNameActivity activity;

  RealNameIdCardClickListener(RealNameActivity$$ViewBinder viewBinder, RealNameActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  /**
   * Debouncing in the base class prevents a double tap from opening two popups.
   */
  @Override
  public void doClick(View view) {
    activity.idCardButton(view);
  }
}
