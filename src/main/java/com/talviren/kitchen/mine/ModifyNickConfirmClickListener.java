/*
 * Sends a tap on the bound view to the activity's confirmButton method, with repeat taps debounced
 * by the ButterKnife superclass.
 */
package com.talviren.kitchen.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyNickConfirmClickListener extends DebouncingOnClickListener {
  private final ModifyNickActivity activity;

  ModifyNickConfirmClickListener(ModifyNickActivity$$ViewBinder binder, ModifyNickActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.confirmButton();
  }
}
