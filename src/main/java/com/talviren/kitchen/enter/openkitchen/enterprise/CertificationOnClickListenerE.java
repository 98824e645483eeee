/*
 * Sends debounced clicks from a CertificationActivity view into the activity's common OnClick
 * method together with the tapped view.
 */
package com.talviren.kitchen.enter.openkitchen.enterprise;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

@SuppressWarnings("JavaDoc")
class CertificationOnClickListenerE extends DebouncingOnClickListener {
  @SuppressWarnings("FieldCanBeLocal")
  final CertificationActivity$$ViewBinder viewBinder;

  private final CertificationActivity activity;

  CertificationOnClickListenerE(CertificationActivity$$ViewBinder viewBinder,
      CertificationActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  /**
   * Rapid repeat taps are swallowed by the base class before reaching here.
   */
  @Override
  public void doClick(View view) {
    activity.OnClick(view);
  }
}
