/*
 * Fills an order-row holder. bind looks up seven required views by id within the row and casts
 * each into the matching field of the holder, and unbind sets all seven back to null. No listeners
 * are attached here; the adapter sets the confirm button's click handler for each row.
 */
package com.talviren.kitchen.order;

import android.view.View;

public class StoreOrderActivity$OrderListAdapter$ViewHolder$$ViewBinder<T extends com.talviren.kitchen.order.StoreOrderActivity$OrderListAdapter$ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the given field description when the row layout lacks that id, so a
    // row missing any of these views cannot be bound.
    view = finder.findRequiredView(source, 2131165862, "field 'tvState'");
    target.tvState = finder.castView(view, 2131165862, "field 'tvState'");
    view = finder.findRequiredView(source, 2131165815, "field 'ivPic'");
    target.ivPic = finder.castView(view, 2131165815, "field 'ivPic'");
    view = finder.findRequiredView(source, 2131165289, "field 'tvCount'");
    target.tvCount = finder.castView(view, 2131165289, "field 'tvCount'");
    view = finder.findRequiredView(source, 2131165445, "field 'tvExpress'");
    target.tvExpress = finder.castView(view, 2131165445, "field 'tvExpress'");
    view = finder.findRequiredView(source, 2131165861, "field 'tvOrderDate'");
    target.tvOrderDate = finder.castView(view, 2131165861, "field 'tvOrderDate'");
    view = finder.findRequiredView(source, 2131165287, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, 2131165287, "field 'tvPrice'");
    view = finder.findRequiredView(source, 2131165860, "field 'mConfirm'");
    target.mConfirm = finder.castView(view, 2131165860, "field 'mConfirm'");
  }

  @Override public void unbind(T target) {
    target.tvState = null;
    target.ivPic = null;
    target.tvCount = null;
    target.tvExpress = null;
    target.tvOrderDate = null;
    target.tvPrice = null;
    target.mConfirm = null;
  }
}
