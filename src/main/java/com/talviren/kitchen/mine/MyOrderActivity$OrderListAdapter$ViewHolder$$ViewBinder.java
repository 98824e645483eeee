/*
 * Fills the six views of one order row for MyOrderActivity's adapter. bind looks up each view by
 * id in the row passed as source and casts it into the matching ViewHolder field, and unbind sets
 * all six back to null. The adapter reaches bind through ButterKnife.bind(this, v) in the
 * ViewHolder constructor.
 */
package com.talviren.kitchen.mine;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MyOrderActivity$OrderListAdapter$ViewHolder$$ViewBinder<T extends com.talviren.kitchen.mine.MyOrderActivity.OrderListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a row layout that lacks one of these ids fails here with an
    // error naming the field instead of leaving it null.
    view = finder.findRequiredView(source, 2131165862, "field 'tvState'");
    target.tvState = finder.castView(view, 2131165862, "field 'tvState'");
    view = finder.findRequiredView(source, 2131165289, "field 'tvCount'");
    target.tvCount = finder.castView(view, 2131165289, "field 'tvCount'");
    view = finder.findRequiredView(source, 2131165287, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, 2131165287, "field 'tvPrice'");
    view = finder.findRequiredView(source, 2131165445, "field 'tvExpress'");
    target.tvExpress = finder.castView(view, 2131165445, "field 'tvExpress'");
    view = finder.findRequiredView(source, 2131165861, "field 'tvOrderDate'");
    target.tvOrderDate = finder.castView(view, 2131165861, "field 'tvOrderDate'");
    view = finder.findRequiredView(source, 2131165815, "field 'ivPic'");
    target.ivPic = finder.castView(view, 2131165815, "field 'ivPic'");
  }

  @Override public void unbind(T target) {
    target.tvState = null;
    target.tvCount = null;
    target.tvPrice = null;
    target.tvExpress = null;
    target.tvOrderDate = null;
    target.ivPic = null;
  }
}
