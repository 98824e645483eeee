/*
 * Forwards debounced taps on its view to CateActivity.onClick along with the tapped view.
 */
package com.talviren.kitchen.enter.cate;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CateSelectClickListener extends DebouncingOnClickListener {
  final CateActivity$$ViewBinder binder;

  private final CateActivity target;

  CateSelectClickListener(CateActivity$$ViewBinder binder, CateActivity target) {
    this.binder = binder;
    this.target = target;
  }

  /**
   * The shared handler relies on the passed view to know which control was tapped.
   */
  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
