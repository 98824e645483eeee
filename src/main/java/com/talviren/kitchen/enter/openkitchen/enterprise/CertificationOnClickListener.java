/*
 * Relays debounced clicks from a CertificationActivity view to the activity's OnClick, passing
 * along the clicked view.
 */
package com.talviren.kitchen.enter.openkitchen.enterprise;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

@SuppressWarnings("JavaDoc")
class CertificationOnClickListener extends DebouncingOnClickListener {
  @SuppressWarnings("FieldCanBeLocal")
  final CertificationActivity$$ViewBinder viewBinder;

  private final CertificationActivity activity;

  CertificationOnClickListener(CertificationActivity$$ViewBinder viewBinder,
      CertificationActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  /**
   * Called by the debouncing base class, which drops a second tap that arrives in quick
   * succession.
   */
  @Override
  public void doClick(View view) {
    activity.OnClick(view);
  }
}
