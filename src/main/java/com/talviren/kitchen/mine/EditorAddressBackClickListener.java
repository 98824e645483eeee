/*
 * Sends a tap on the bound view to EditorAddressActivity's backButton method, with repeat taps
 * debounced by the ButterKnife superclass.
 */
package com.talviren.kitchen.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditorAddressBackClickListener extends DebouncingOnClickListener {
  private final EditorAddressActivity activity;

  EditorAddressBackClickListener(EditorAddressActivity$$ViewBinder binder, EditorAddressActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.backButton();
  }
}
