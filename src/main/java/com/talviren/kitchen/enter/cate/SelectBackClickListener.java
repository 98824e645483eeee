/*
 * Sends a debounced click to CateSelectActivity.backButton; taps repeated in quick succession are
 * dropped by the debouncing base class.
 */
package com.talviren.kitchen.enter.cate;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectBackClickListener extends DebouncingOnClickListener {
  final CateSelectActivity$$ViewBinder binder;

  private final CateSelectActivity target;

  SelectBackClickListener(CateSelectActivity$$ViewBinder binder, CateSelectActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.backButton();
  }
}
