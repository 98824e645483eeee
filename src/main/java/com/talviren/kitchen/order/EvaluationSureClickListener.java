/*
 * Forwards a debounced click on EvaluationActivity's confirm view to that activity's sure()
 * method.
 */
package com.talviren.kitchen.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EvaluationSureClickListener extends DebouncingOnClickListener {
  private final EvaluationActivity target;
  final EvaluationActivity$$ViewBinder binder;
  EvaluationSureClickListener(EvaluationActivity$$ViewBinder viewBinder, EvaluationActivity target) {
    this.binder = viewBinder;
    this.target = target;
  }

  /**
   * The base class filters quick repeated taps before this call runs.
   */
  @Override public void doClick(View p0) {
    target.sure();
  }
}
