/*
 * Connects the three ListView columns of the category popup to a FoodsListActivity$ViewHolder and
 * nulls them on unbind. showTypePopup builds a new holder on a freshly inflated
 * activity_foods_list_item view each time the popup opens, so bind runs once per popup. The layout
 * must hold litview_one, listview_two and listview_three, or bind fails.
 */
package com.talviren.kitchen.order;

import android.view.View;

import butterknife.ButterKnife;

import com.talviren.kitchen.R;

public class FoodsListActivity$ViewHolder$$ViewBinder<T extends FoodsListActivity$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.litview_one, "field 'litviewOne'");
    target.litviewOne = finder.castView(view, R.id.litview_one, "field 'litviewOne'");
    view = (View) finder.findRequiredView(source, R.id.listview_two, "field 'listviewTwo'");
    target.listviewTwo = finder.castView(view, R.id.listview_two, "field 'listviewTwo'");
    view = (View) finder.findRequiredView(source, R.id.listview_three, "field 'listviewThree'");
    target.listviewThree = finder.castView(view, R.id.listview_three, "field 'listviewThree'");
  }

  @Override public void unbind(T target) {
    target.litviewOne = null;
    target.listviewTwo = null;
    target.listviewThree = null;
  }
}
