/*
 * Debounces clicks and hands the clicked view to SetShopIntroActivity.onClick, so the handler
 * receives which view was tapped.
 */
package com.talviren.kitchen.enter.setshop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IntroClickListener extends DebouncingOnClickListener {
  private final SetShopIntroActivity target;

  IntroClickListener(SetShopIntroActivity$$ViewBinder binder, SetShopIntroActivity target) {
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onClick(view);
  }
}
