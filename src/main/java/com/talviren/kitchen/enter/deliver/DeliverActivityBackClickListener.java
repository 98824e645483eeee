/*
 * Forwards a tap on its view, after ButterKnife's debouncing, to DeliverActivity.onClick with the
 * tapped view.
 */
package com.talviren.kitchen.enter.deliver;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeliverActivityBackClickListener extends DebouncingOnClickListener {
  DeliverActivityBackClickListener(final DeliverActivity$$ViewBinder binder, final DeliverActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  /**
   * The shared onClick has only the view to tell this control apart from its siblings.
   */
  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }

  private final DeliverActivity activity;

  final DeliverActivity$$ViewBinder binder;
}
