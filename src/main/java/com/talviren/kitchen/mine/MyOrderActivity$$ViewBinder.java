/*
 * Connects MyOrderActivity to its layout for ButterKnife: bind looks up the pull-to-refresh list
 * by id into mListView and wires the back button's clicks to backButton, while unbind clears the
 * list field again.
 */
package com.talviren.kitchen.mine;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class MyOrderActivity$$ViewBinder<T extends com.talviren.kitchen.mine.MyOrderActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131165554, "field 'mListView'");
    target.mListView = finder.castView(view, 2131165554, "field 'mListView'");
    view = finder.findRequiredView(source, 2131165274, "method 'backButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.backButton();
        }
      });
  }

  @Override public void unbind(T target) {
    // Only the field is cleared; the back button keeps its click listener.
    target.mListView = null;
  }
}
