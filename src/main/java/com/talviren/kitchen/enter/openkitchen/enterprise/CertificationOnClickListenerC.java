/*
 * Passes debounced clicks on a CertificationActivity view to the activity's shared OnClick handler
 * along with the view itself.
 */
package com.talviren.kitchen.enter.openkitchen.enterprise;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

@SuppressWarnings("JavaDoc")
class CertificationOnClickListenerC extends DebouncingOnClickListener {
  @SuppressWarnings("FieldCanBeLocal")
  final CertificationActivity$$ViewBinder viewBinder;

  private final CertificationActivity activity;

  CertificationOnClickListenerC(CertificationActivity$$ViewBinder viewBinder,
      CertificationActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  /**
   * The base class filters rapid repeat taps before this runs.
   */
  @Override
  public void doClick(View view) {
    activity.OnClick(view);
  }
}
