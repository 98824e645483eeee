/*
 * Binds the single name text view of a logistics-company row by id into target.mName, failing with
 * the quoted description if it is absent or mistyped; unbind clears it.
 */
package com.talviren.kitchen.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class OrderDetailActivity$LogisticsAdapter$ViewHolders$$ViewBinder<T extends com.talviren.kitchen.order.OrderDetailActivity$LogisticsAdapter$ViewHolders> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131165589, "field 'mName'");
    target.mName = finder.castView(view, 2131165589, "field 'mName'");
  }

  @Override public void unbind(T target) {
    target.mName = null;
  }
}
