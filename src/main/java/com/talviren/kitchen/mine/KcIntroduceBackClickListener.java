/*
 * Sends a tap on the bound view to KCIntroduceActivity's backButton method, with repeat taps
 * debounced by the ButterKnife superclass.
 */
package com.talviren.kitchen.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class KcIntroduceBackClickListener extends DebouncingOnClickListener {
  private final KCIntroduceActivity activity;

  KcIntroduceBackClickListener(KCIntroduceActivity$$ViewBinder binder, KCIntroduceActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.backButton();
  }
}
