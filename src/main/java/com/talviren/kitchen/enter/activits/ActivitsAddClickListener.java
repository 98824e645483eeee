/*
 * Forwards header-back clicks to ActivitsAddActivity.onClick, with DebouncingOnClickListener
 * dropping clicks that follow too closely on an earlier one.
 */
package com.talviren.kitchen.enter.activits;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActivitsAddClickListener extends DebouncingOnClickListener {
  final ActivitsAddActivity$$ViewBinder binder;

  private final ActivitsAddActivity activity;

  ActivitsAddClickListener(ActivitsAddActivity$$ViewBinder binder, ActivitsAddActivity activity) {
    this.binder = binder;

    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
