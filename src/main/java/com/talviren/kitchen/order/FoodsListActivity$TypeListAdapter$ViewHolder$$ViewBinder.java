/*
 * Connects the arrow ImageView and label TextView of a first-column popup row to a TypeListAdapter
 * ViewHolder and clears them on unbind. It runs from the holder's constructor through
 * ButterKnife.bind; the row must contain iv_go and tv, or bind fails naming the missing field.
 */
package com.talviren.kitchen.order;

import android.view.View;

import butterknife.ButterKnife;

import com.talviren.kitchen.R;

public class FoodsListActivity$TypeListAdapter$ViewHolder$$ViewBinder<T extends FoodsListActivity$TypeListAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_go, "field 'go'");
    target.go = finder.castView(view, R.id.iv_go, "field 'go'");
    view = (View) finder.findRequiredView(source, R.id.tv, "field 'text'");
    target.text = finder.castView(view, R.id.tv, "field 'text'");
  }

  @Override public void unbind(T target) {
    target.go = null;
    target.text = null;
  }
}
