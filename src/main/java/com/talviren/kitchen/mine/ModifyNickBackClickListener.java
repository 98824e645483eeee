/*
 * Sends a tap on the bound view to ModifyNickActivity's backButton method, with repeat taps
 * debounced by the ButterKnife superclass.
 */
package com.talviren.kitchen.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyNickBackClickListener extends DebouncingOnClickListener {
  private final ModifyNickActivity activity;

  ModifyNickBackClickListener(ModifyNickActivity$$ViewBinder binder, ModifyNickActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.backButton();
  }
}
