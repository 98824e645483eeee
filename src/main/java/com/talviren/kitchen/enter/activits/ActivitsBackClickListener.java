/*
 * Passes header-back clicks to ActivitsActivity.back, with DebouncingOnClickListener ignoring
 * clicks that follow too closely on an earlier one.
 */
package com.talviren.kitchen.enter.activits;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActivitsBackClickListener extends DebouncingOnClickListener {
  final ActivitsActivity$$ViewBinder binder;

  private final ActivitsActivity activity;

  ActivitsBackClickListener(ActivitsActivity$$ViewBinder binder, ActivitsActivity activity) {
    this.binder = binder;

    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.back(view);
  }
}
