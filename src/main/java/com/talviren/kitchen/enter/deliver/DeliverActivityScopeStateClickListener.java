/*
 * Sends a tap on its view, after debouncing, to DeliverActivity.onClick together with the tapped
 * view.
 */
package com.talviren.kitchen.enter.deliver;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeliverActivityScopeStateClickListener extends DebouncingOnClickListener {
  DeliverActivityScopeStateClickListener(final DeliverActivity$$ViewBinder binder, final DeliverActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  /**
   * Several listeners share that one onClick, so the view is what tells them apart.
   */
  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }

  private final DeliverActivity activity;

  final DeliverActivity$$ViewBinder binder;
}
