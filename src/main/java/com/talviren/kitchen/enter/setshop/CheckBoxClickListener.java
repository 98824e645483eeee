/*
 * Routes a debounced click from a bound view to the activity: ButterKnife's
 * DebouncingOnClickListener calls doClick, which hands the clicked view to
 * SetShopDailyActivity.checkBox.
 */
package com.talviren.kitchen.enter.setshop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckBoxClickListener extends DebouncingOnClickListener {
  private final SetShopDailyActivity activity;
  final SetShopDailyActivity$$ViewBinder binder;

  CheckBoxClickListener(SetShopDailyActivity$$ViewBinder binder, SetShopDailyActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.checkBox(view);
  }
}
