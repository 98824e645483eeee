/*
 * Debounced back-button handler that calls back_iv() on the held DetermineLocationActivity; only
 * the activity reference passed to the constructor is kept.
 */
package com.talviren.kitchen.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 返回
 */
class DetermineLocationBackClickListener extends DebouncingOnClickListener {
  private final DetermineLocationActivity target;

  DetermineLocationBackClickListener(DetermineLocationActivity$$ViewBinder binder, DetermineLocationActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.back_iv();
  }
}
