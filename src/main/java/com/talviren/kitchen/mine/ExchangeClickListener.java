/*
 * Sends a tap on the bound view to the activity's exchengeButton method, with repeat taps
 * debounced by the ButterKnife superclass.
 */
package com.talviren.kitchen.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExchangeClickListener extends DebouncingOnClickListener {
  private final IntegralDescAvtivity activity;

  ExchangeClickListener(IntegralDescAvtivity$$ViewBinder binder, IntegralDescAvtivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.exchengeButton();
  }
}
