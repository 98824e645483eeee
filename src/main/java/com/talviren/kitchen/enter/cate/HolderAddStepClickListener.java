/*
 * Turns a debounced click in a study row into CateSchoolActivity$ViewHolder.addStep, so each row's
 * add control acts through its own holder.
 */
package com.talviren.kitchen.enter.cate;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HolderAddStepClickListener extends DebouncingOnClickListener {
  final CateSchoolActivity$ViewHolder$$ViewBinder binder;

  private final CateSchoolActivity$ViewHolder target;

  HolderAddStepClickListener(CateSchoolActivity$ViewHolder$$ViewBinder binder,
      CateSchoolActivity$ViewHolder target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.addStep();
  }
}
