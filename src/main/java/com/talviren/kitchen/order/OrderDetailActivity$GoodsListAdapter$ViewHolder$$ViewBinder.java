/*
 * Fills one goods row holder. bind finds the count, price and name text views in source by id and
 * stores them on target, failing with the quoted description if any is missing or of the wrong
 * type. unbind nulls the same three fields.
 */
package com.talviren.kitchen.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class OrderDetailActivity$GoodsListAdapter$ViewHolder$$ViewBinder<T extends com.talviren.kitchen.order.OrderDetailActivity$GoodsListAdapter$ViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131165863, "field 'mCount'");
    target.mCount = finder.castView(view, 2131165863, "field 'mCount'");
    view = finder.findRequiredView(source, 2131165864, "field 'mPrice'");
    target.mPrice = finder.castView(view, 2131165864, "field 'mPrice'");
    view = finder.findRequiredView(source, 2131165828, "field 'mName'");
    target.mName = finder.castView(view, 2131165828, "field 'mName'");
  }

  @Override public void unbind(T target) {
    target.mCount = null;
    target.mPrice = null;
    target.mName = null;
  }
}
