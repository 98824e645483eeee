/*
 * Sends a debounced click to CateSchoolActivity.backButton; taps repeated in quick succession are
 * dropped by the debouncing base class.
 */
package com.talviren.kitchen.enter.cate;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SchoolBackClickListener extends DebouncingOnClickListener {
  final CateSchoolActivity$$ViewBinder binder;

  private final CateSchoolActivity target;

  SchoolBackClickListener(CateSchoolActivity$$ViewBinder binder, CateSchoolActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.backButton();
  }
}
