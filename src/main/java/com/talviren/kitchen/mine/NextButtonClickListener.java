/*
 * Debounced click handler that passes a tap to the activity's nextButton(). It keeps the activity
 * reference given at construction and ignores repeat taps within one click cycle.
 */
package com.talviren.kitchen.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextButtonClickListener extends DebouncingOnClickListener {
  private final ModifyPhoneActivity activity;

  NextButtonClickListener(ModifyPhoneActivity$$ViewBinder binder, ModifyPhoneActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.nextButton();
  }

  final ModifyPhoneActivity$$ViewBinder binder;
}
