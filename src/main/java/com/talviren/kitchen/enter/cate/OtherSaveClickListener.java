/*
 * Sends a debounced click to CateOtherActivity.saveButton; taps repeated in quick succession are
 * dropped by the debouncing base class.
 */
package com.talviren.kitchen.enter.cate;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OtherSaveClickListener extends DebouncingOnClickListener {
  final CateOtherActivity$$ViewBinder binder;

  private final CateOtherActivity target;

  OtherSaveClickListener(CateOtherActivity$$ViewBinder binder, CateOtherActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.saveButton();
  }
}
