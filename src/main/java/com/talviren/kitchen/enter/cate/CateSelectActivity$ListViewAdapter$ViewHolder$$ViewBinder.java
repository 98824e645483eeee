/*
 * Finds the single name text view in a list row and stores it in the holder's mName. unbind sets
 * it back to null so the holder releases the view.
 */
package com.talviren.kitchen.enter.cate;

import android.view.View;

import butterknife.ButterKnife;

public class CateSelectActivity$ListViewAdapter$ViewHolder$$ViewBinder<T extends com.talviren.kitchen.enter.cate.CateSelectActivity$ListViewAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131165657, "field 'mName'");
    target.mName = finder.castView(view, 2131165657, "field 'mName'");
  }

  @Override public void unbind(T target) {
    target.mName = null;
  }
}
