/*
 * Sends a debounced click to CateSaveWayActivity.backButton; taps repeated in quick succession are
 * dropped by the debouncing base class.
 */
package com.talviren.kitchen.enter.cate;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaveWayBackClickListener extends DebouncingOnClickListener {
  final CateSaveWayActivity$$ViewBinder binder;

  private final CateSaveWayActivity target;

  SaveWayBackClickListener(CateSaveWayActivity$$ViewBinder binder, CateSaveWayActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.backButton();
  }
}
