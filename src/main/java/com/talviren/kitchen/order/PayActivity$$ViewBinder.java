/*
 * Connects a PayActivity to its layout. bind looks up four required views by numeric id, casts
 * each into the matching field of the target, and gives each a click listener that calls the
 * target method of the same name. unbind sets those four fields back to null so the activity no
 * longer holds the views, but it leaves the listeners on the views.
 */
package com.talviren.kitchen.order;

import android.view.View;

public class PayActivity$$ViewBinder<T extends com.talviren.kitchen.order.PayActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when no view with the id exists under source,
    // so binding stops at the first of the four views the layout lacks.
    view = finder.findRequiredView(source, 2131165595, "field 'unionpay' and method 'unionpay'");
    target.unionpay = finder.castView(view, 2131165595, "field 'unionpay'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, which helps
    // keep a double tap from running a payment action twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.unionpay();
        }
      });
    view = finder.findRequiredView(source, 2131165274, "field 'back_iv' and method 'back_iv'");
    target.back_iv = finder.castView(view, 2131165274, "field 'back_iv'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back_iv();
        }
      });
    view = finder.findRequiredView(source, 2131165596, "field 'wei_pay' and method 'wei_pay'");
    target.wei_pay = finder.castView(view, 2131165596, "field 'wei_pay'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.wei_pay();
        }
      });
    view = finder.findRequiredView(source, 2131165594, "field 'zfb' and method 'zfb'");
    target.zfb = finder.castView(view, 2131165594, "field 'zfb'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.zfb();
        }
      });
  }

  @Override public void unbind(T target) {
    target.unionpay = null;
    target.back_iv = null;
    target.wei_pay = null;
    target.zfb = null;
  }
}
