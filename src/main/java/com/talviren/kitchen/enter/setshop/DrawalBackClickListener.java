/*
 * Forwards a debounced click to SetShopDrawalActivity.backButton; only the activity is kept, not
 * the binder passed in.
 */
package com.talviren.kitchen.enter.setshop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DrawalBackClickListener extends DebouncingOnClickListener {
  private final SetShopDrawalActivity target;

  DrawalBackClickListener(SetShopDrawalActivity$$ViewBinder binder, SetShopDrawalActivity target) {
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.backButton();
  }
}
