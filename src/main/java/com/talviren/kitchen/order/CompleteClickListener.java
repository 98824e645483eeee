/*
 * Debounced click handler that calls complete() on the DetermineLocationActivity it holds; the
 * debouncing base class drops rapid repeat taps before doClick runs.
 */
package com.talviren.kitchen.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 完成
 */
class CompleteClickListener extends DebouncingOnClickListener {
  private final DetermineLocationActivity target;

  CompleteClickListener(DetermineLocationActivity$$ViewBinder binder, DetermineLocationActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.complete();
  }
}
