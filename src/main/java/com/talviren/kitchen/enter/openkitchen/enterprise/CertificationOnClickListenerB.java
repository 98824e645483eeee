/*
 * Another debounced click relay for CertificationActivity that sends the tapped view to OnClick,
 * where the view decides the action taken.
 */
package com.talviren.kitchen.enter.openkitchen.enterprise;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

@SuppressWarnings("JavaDoc")
class CertificationOnClickListenerB extends DebouncingOnClickListener {
  @SuppressWarnings("FieldCanBeLocal")
  final CertificationActivity$$ViewBinder viewBinder;

  private final CertificationActivity activity;

  CertificationOnClickListenerB(CertificationActivity$$ViewBinder viewBinder,
      CertificationActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  /**
   * Reached only through the base class's debounce, so quick repeat taps are ignored.
   */
  @Override
  public void doClick(View view) {
    activity.OnClick(view);
  }
}
