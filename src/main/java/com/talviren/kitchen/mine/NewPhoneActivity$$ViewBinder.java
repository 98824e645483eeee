/*
 * Wires NewPhoneActivity to its layout. bind looks up each required view in source and casts three
 * of them into mNewPhone, mGianAuthCode and mCode. It then attaches debounced click handlers that
 * call gainAuthCode, confirmButton and backButton. unbind clears only those three fields.
 */
package com.talviren.kitchen.mine;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class NewPhoneActivity$$ViewBinder<T extends com.talviren.kitchen.mine.NewPhoneActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131165563, "field 'mNewPhone'");
    target.mNewPhone = finder.castView(view, 2131165563, "field 'mNewPhone'");
    // This one view becomes both the mGianAuthCode field and the trigger for gainAuthCode, so a
    // tap on the code button requests a code.
    view = finder.findRequiredView(source, 2131165547, "field 'mGianAuthCode' and method 'gainAuthCode'");
    target.mGianAuthCode = finder.castView(view, 2131165547, "field 'mGianAuthCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gainAuthCode();
      }
    });
    view = finder.findRequiredView(source, 2131165546, "field 'mCode'");
    target.mCode = finder.castView(view, 2131165546, "field 'mCode'");
    view = finder.findRequiredView(source, 2131165540, "method 'confirmButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.confirmButton();
      }
    });
    // The back view gets a handler but is kept in no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, 2131165274, "method 'backButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backButton();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mNewPhone = null;
    target.mGianAuthCode = null;
    target.mCode = null;
  }
}
