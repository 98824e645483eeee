/*
 * Hands each debounced tap on its view to CateAddActivity.onClick, which receives the tapped view
 * itself.
 */
package com.talviren.kitchen.enter.cate;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CateAddCategoryClickListener extends DebouncingOnClickListener {
  final CateAddActivity$$ViewBinder binder;
  private final CateAddActivity activity;

  CateAddCategoryClickListener(CateAddActivity$$ViewBinder binder, CateAddActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Taps arriving before the base class re-enables clicks are dropped and never reach this.
   */
  public void doClick(View view) {
    activity.onClick(view);
  }
}
