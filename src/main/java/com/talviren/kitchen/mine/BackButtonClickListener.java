/*
 * Click handler that passes a debounced tap to the activity's backButton(), so repeat taps that
 * arrive within the same click cycle are dropped before they reach the activity.
 */
package com.talviren.kitchen.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackButtonClickListener extends DebouncingOnClickListener {
  private final ModifyPhoneActivity activity;

  BackButtonClickListener(ModifyPhoneActivity$$ViewBinder binder, ModifyPhoneActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.backButton();
  }

  final ModifyPhoneActivity$$ViewBinder binder;
}
