/*
 * Fills a logistics row holder: the single required view is found by id in the row and cast into
 * mName, and unbind sets that field back to null.
 */
package com.talviren.kitchen.order;

import android.view.View;

public class StoreOrderActivity$LogisticsAdapter$ViewHolders$$ViewBinder<T extends com.talviren.kitchen.order.StoreOrderActivity$LogisticsAdapter$ViewHolders> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131165589, "field 'mName'");
    target.mName = finder.castView(view, 2131165589, "field 'mName'");
  }

  @Override public void unbind(T target) {
    target.mName = null;
  }
}
