/*
 * Debounced click handler that calls gainAuthCode() on the phone-change activity it was built
 * with. Repeat taps that arrive within the same click cycle are ignored.
 */
package com.talviren.kitchen.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GainAuthCodeClickListener extends DebouncingOnClickListener {
  private final ModifyPhoneActivity activity;

  GainAuthCodeClickListener(ModifyPhoneActivity$$ViewBinder binder, ModifyPhoneActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.gainAuthCode();
  }

  final ModifyPhoneActivity$$ViewBinder binder;
}
