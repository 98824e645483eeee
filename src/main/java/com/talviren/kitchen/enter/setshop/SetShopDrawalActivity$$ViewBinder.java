/*
 * Connects SetShopDrawalActivity's amount label and input field to the layout and sets debouncing
 * click listeners that call withdrawalButton and backButton. Each lookup is required, so a missing
 * id makes bind throw. unbind clears only the two fields and leaves both listeners in place.
 */
package com.talviren.kitchen.enter.setshop;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class SetShopDrawalActivity$$ViewBinder<T extends SetShopDrawalActivity>
        implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131165688, "field 'mMoneyTv'");
    target.mMoneyTv = finder.castView(view, 2131165688, "field 'mMoneyTv'");
    view = finder.findRequiredView(source, 2131165689, "field 'mMoney'");
    target.mMoney = finder.castView(view, 2131165689, "field 'mMoney'");
    // The withdrawal view is not stored in a field; only its listener refers to the target.
    view = finder.findRequiredView(source, 2131165690, "method 'withdrawalButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.withdrawalButton();
        }
      });
    view = finder.findRequiredView(source, 2131165274, "method 'backButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.backButton();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mMoneyTv = null;
    target.mMoney = null;
  }
}
