/*
 * Sends a debounced click to CateIntroActivity.saveButton; taps repeated in quick succession are
 * dropped by the debouncing base class.
 */
package com.talviren.kitchen.enter.cate;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IntroSaveClickListener extends DebouncingOnClickListener {
  final CateIntroActivity$$ViewBinder binder;

  private final CateIntroActivity target;

  IntroSaveClickListener(CateIntroActivity$$ViewBinder binder, CateIntroActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.saveButton();
  }
}
