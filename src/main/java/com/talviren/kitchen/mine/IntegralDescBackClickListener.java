/*
 * Sends a tap on the bound view to IntegralDescAvtivity's backButton method, with repeat taps
 * debounced by the ButterKnife superclass.
 */
package com.talviren.kitchen.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IntegralDescBackClickListener extends DebouncingOnClickListener {
  private final IntegralDescAvtivity activity;

  IntegralDescBackClickListener(IntegralDescAvtivity$$ViewBinder binder, IntegralDescAvtivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.backButton();
  }
}
