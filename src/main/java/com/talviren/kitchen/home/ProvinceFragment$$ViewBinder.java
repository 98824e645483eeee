/*
 * Binds ProvinceFragment's container and list view from the fragment's view and forwards list item
 * clicks to listview(position). Only the position is passed on, and the parent, view and id
 * arguments are dropped. unbind clears both fields; bind runs from ButterKnife.bind(this, view) in
 * initView.
 */
package com.talviren.kitchen.home;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ProvinceFragment$$ViewBinder<T extends ProvinceFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131165775, "field 'container'");
    target.container = finder.castView(view, 2131165775, "field 'container'");
    // One id supplies both the listview field and the click handler of the same name.
    view = finder.findRequiredView(source, 2131165285, "field 'listview' and method 'listview'");
    target.listview = finder.castView(view, 2131165285, "field 'listview'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.listview(p2);
        }
      });
  }

  @Override public void unbind(T target) {
    target.container = null;
    target.listview = null;
  }
}
