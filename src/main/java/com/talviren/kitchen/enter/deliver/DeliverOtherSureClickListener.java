/*
 * A debounced click listener that forwards a click to DeliverOtherActivity.sureClick(). It holds
 * the view binder that created it and the target activity.
 */
package com.talviren.kitchen.enter.deliver;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeliverOtherSureClickListener extends DebouncingOnClickListener {
  DeliverOtherSureClickListener(final DeliverOtherActivity$$ViewBinder binder, final DeliverOtherActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.sureClick();
  }

  private final DeliverOtherActivity activity;

  final DeliverOtherActivity$$ViewBinder binder;
}
