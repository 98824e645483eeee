/*
 * Binds the five views of an evaluation list row into an EvalListAdapter.ViewHolder by resource
 * id, and clears them again on unbind.
 */
package com.talviren.kitchen.order.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class EvalListAdapter$ViewHolder$$ViewBinder<T extends EvalListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the row, naming the field in its message;
    // castView then casts the view to the field's type.
    view = finder.findRequiredView(source, 2131165767, "field 'headImg'");
    target.headImg = finder.castView(view, 2131165767, "field 'headImg'");
    view = finder.findRequiredView(source, 2131165834, "field 'date'");
    target.date = finder.castView(view, 2131165834, "field 'date'");
    view = finder.findRequiredView(source, 2131165835, "field 'level'");
    target.level = finder.castView(view, 2131165835, "field 'level'");
    view = finder.findRequiredView(source, 2131165345, "field 'content'");
    target.content = finder.castView(view, 2131165345, "field 'content'");
    view = finder.findRequiredView(source, 2131165657, "field 'name'");
    target.name = finder.castView(view, 2131165657, "field 'name'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row views.
    target.headImg = null;
    target.date = null;
    target.level = null;
    target.content = null;
    target.name = null;
  }
}
