/*
 * Connects the label TextView and the arrow ImageView of a second-column popup row to a
 * SecondeListViewAdapter ViewHolder, and nulls them on unbind. It runs from the holder's
 * constructor through ButterKnife.bind. The groupon_popup_lv_item row must contain both tv and
 * iv_go, or bind fails naming the field.
 */
package com.talviren.kitchen.order;

import android.view.View;

import butterknife.ButterKnife;

import com.talviren.kitchen.R;

public class FoodsListActivity$SecondeListViewAdapter$ViewHolder$$ViewBinder<T extends FoodsListActivity$SecondeListViewAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv, "field 'text'");
    target.text = finder.castView(view, R.id.tv, "field 'text'");
    view = (View) finder.findRequiredView(source, R.id.iv_go, "field 'go'");
    target.go = finder.castView(view, R.id.iv_go, "field 'go'");
  }

  @Override public void unbind(T target) {
    target.text = null;
    target.go = null;
  }
}
