/*
 * Sends a debounced click to CateOtherActivity.titleLayout; taps repeated in quick succession are
 * dropped by the debouncing base class.
 */
package com.talviren.kitchen.enter.cate;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OtherTitleLayoutClickListener extends DebouncingOnClickListener {
  final CateOtherActivity$$ViewBinder binder;

  private final CateOtherActivity target;

  OtherTitleLayoutClickListener(CateOtherActivity$$ViewBinder binder, CateOtherActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.titleLayout();
  }
}
