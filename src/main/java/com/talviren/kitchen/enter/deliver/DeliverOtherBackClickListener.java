/*
 * A debounced click listener that forwards a click to DeliverOtherActivity.back(). It holds the
 * view binder that created it and the target activity.
 */
package com.talviren.kitchen.enter.deliver;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeliverOtherBackClickListener extends DebouncingOnClickListener {
  DeliverOtherBackClickListener(final DeliverOtherActivity$$ViewBinder binder, final DeliverOtherActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.back();
  }

  private final DeliverOtherActivity activity;

  final DeliverOtherActivity$$ViewBinder binder;
}
