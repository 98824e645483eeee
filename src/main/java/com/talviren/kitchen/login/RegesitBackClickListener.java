/*
 * Click handler that keeps the binder and activity it was built with. Each tap that survives the
 * base class's debouncing goes to RegesitActivity.onClick with the tapped view.
 */
package com.talviren.kitchen.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegesitBackClickListener extends DebouncingOnClickListener {

  final RegesitActivity$$ViewBinder binder;
  private final RegesitActivity activity;

  RegesitBackClickListener(RegesitActivity$$ViewBinder binder,
                              RegesitActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
