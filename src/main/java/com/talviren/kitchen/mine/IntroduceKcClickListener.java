/*
 * Sends a tap on the bound view to the activity's introduceKc method, with repeat taps debounced
 * by the ButterKnife superclass.
 */
package com.talviren.kitchen.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IntroduceKcClickListener extends DebouncingOnClickListener {
  private final AboveKitchenActivity activity;

  IntroduceKcClickListener(AboveKitchenActivity$$ViewBinder binder, AboveKitchenActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.introduceKc();
  }
}
