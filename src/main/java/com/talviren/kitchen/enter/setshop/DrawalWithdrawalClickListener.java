/*
 * Calls withdrawalButton on SetShopDrawalActivity after debouncing, so a burst of taps on that
 * control triggers the handler a single time.
 */
package com.talviren.kitchen.enter.setshop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DrawalWithdrawalClickListener extends DebouncingOnClickListener {
  private final SetShopDrawalActivity target;

  DrawalWithdrawalClickListener(SetShopDrawalActivity$$ViewBinder binder, SetShopDrawalActivity target) {
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.withdrawalButton();
  }
}
