/*
 * Passes the tapped view itself to the daily activity's checkBox method after debouncing, so the
 * handler receives which view was clicked.
 */
package com.talviren.kitchen.enter.setshop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DailyCheckBoxClickListener extends DebouncingOnClickListener {
  private final SetShopDailyActivity target;

  DailyCheckBoxClickListener(SetShopDailyActivity$$ViewBinder binder, SetShopDailyActivity target) {
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.checkBox(view);
  }
}
