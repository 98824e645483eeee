/*
 * Routes a debounced click to SetShopDailyActivity.backButton; DebouncingOnClickListener drops
 * repeat taps that arrive before the first one is handled.
 */
package com.talviren.kitchen.enter.setshop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DailyBackClickListener extends DebouncingOnClickListener {
  private final SetShopDailyActivity target;

  DailyBackClickListener(SetShopDailyActivity$$ViewBinder binder, SetShopDailyActivity target) {
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.backButton();
  }
}
