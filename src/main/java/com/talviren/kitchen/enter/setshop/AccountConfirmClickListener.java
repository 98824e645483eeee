/*
 * Forwards a debounced tap to the account screen's confirmButton, so a rapid double tap runs it
 * once; the binder argument is not stored.
 */
package com.talviren.kitchen.enter.setshop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountConfirmClickListener extends DebouncingOnClickListener {
  private final SetShopAccountActivity target;

  AccountConfirmClickListener(SetShopAccountActivity$$ViewBinder binder, SetShopAccountActivity target) {
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.confirmButton();
  }
}
