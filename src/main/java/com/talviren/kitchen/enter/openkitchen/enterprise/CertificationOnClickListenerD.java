/*
 * Forwards debounced taps from one CertificationActivity view to OnClick, which tells views apart
 * by the view it receives.
 */
package com.talviren.kitchen.enter.openkitchen.enterprise;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

@SuppressWarnings("JavaDoc")
class CertificationOnClickListenerD extends DebouncingOnClickListener {
  @SuppressWarnings("FieldCanBeLocal")
  final CertificationActivity$$ViewBinder viewBinder;

  private final CertificationActivity activity;

  CertificationOnClickListenerD(CertificationActivity$$ViewBinder viewBinder,
      CertificationActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  /**
   * Runs only when the debouncing base class lets the click through.
   */
  @Override
  public void doClick(View view) {
    activity.OnClick(view);
  }
}
