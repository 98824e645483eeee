/*
 * Binds OrderFragment's four view fields from the source through ButterKnife's Finder and wires
 * the grid's item clicks. findRequiredView throws when an id is absent and names the field in its
 * message, while castView casts the view to the field's type. unbind sets every bound field back
 * to null.
 */
package com.talviren.kitchen.main.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.talviren.kitchen.R;

public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.spinner_button, "field 'spinner_button'");
    target.spinner_button = finder.castView(view, R.id.spinner_button, "field 'spinner_button'");
    view = finder.findRequiredView(source, R.id.mSwipeLayout, "field 'mSwipeLayout'");
    target.mSwipeLayout = finder.castView(view, R.id.mSwipeLayout, "field 'mSwipeLayout'");
    // The gridview view serves both a field and the click method; its listener ignores the parent,
    // view and id and passes only the position to target.gridview.
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview' and method 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          target.gridview(position);
        }
      });
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.spinner_button = null;
    target.mSwipeLayout = null;
    target.gridview = null;
  }
}
