/*
 * Forwards a debounced tap on its view to DeliverActivity.onClick, handing over that view.
 */
package com.talviren.kitchen.enter.deliver;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeliverActivitySaveClickListener extends DebouncingOnClickListener {
  DeliverActivitySaveClickListener(final DeliverActivity$$ViewBinder binder, final DeliverActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  /**
   * The passed view is all the shared onClick has to tell this control apart.
   */
  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }

  private final DeliverActivity activity;

  final DeliverActivity$$ViewBinder binder;
}
