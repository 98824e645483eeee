/*
 * Binds the school activity's list view into its mListView field and wires its back view to a
 * debounced listener that calls backButton. unbind clears only the list field, because the back
 * view is never stored.
 */
package com.talviren.kitchen.enter.cate;

import android.view.View;

import butterknife.ButterKnife;

public class CateSchoolActivity$$ViewBinder<T extends com.talviren.kitchen.enter.cate.CateSchoolActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131165285, "field 'mListView'");
    target.mListView = finder.castView(view, 2131165285, "field 'mListView'");
    view = finder.findRequiredView(source, 2131165274, "method 'backButton'");
    view.setOnClickListener(new SchoolBackClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
