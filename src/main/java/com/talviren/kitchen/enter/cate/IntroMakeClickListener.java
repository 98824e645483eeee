/*
 * Forwards a debounced tap on its view to CateIntroActivity.onClick, passing that view along.
 */
package com.talviren.kitchen.enter.cate;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IntroMakeClickListener extends DebouncingOnClickListener {
  final CateIntroActivity$$ViewBinder binder;

  private final CateIntroActivity target;

  IntroMakeClickListener(CateIntroActivity$$ViewBinder binder, CateIntroActivity target) {
    this.binder = binder;
    this.target = target;
  }

  /**
   * Several listeners share that one onClick, so the view is what separates them.
   */
  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
