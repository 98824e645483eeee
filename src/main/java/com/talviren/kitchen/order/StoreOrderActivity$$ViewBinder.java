/*
 * Binds a StoreOrderActivity to its layout. Three required views are looked up by id and cast into
 * the list and spinner fields, and a fourth view only gets a debounced click listener that calls
 * backButton. unbind clears just the three fields, because the back view is never stored in a
 * field.
 */
package com.talviren.kitchen.order;

import android.view.View;

public class StoreOrderActivity$$ViewBinder<T extends com.talviren.kitchen.order.StoreOrderActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131165724, "field 'stateSpinnerButton'");
    target.stateSpinnerButton = finder.castView(view, 2131165724, "field 'stateSpinnerButton'");
    view = finder.findRequiredView(source, 2131165285, "field 'listView'");
    target.listView = finder.castView(view, 2131165285, "field 'listView'");
    view = finder.findRequiredView(source, 2131165725, "field 'sbDate'");
    target.sbDate = finder.castView(view, 2131165725, "field 'sbDate'");
    // Bound only for its click, so no field receives this view.
    view = finder.findRequiredView(source, 2131165274, "method 'backButton'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.backButton();
        }
      });
  }

  @Override public void unbind(T target) {
    target.stateSpinnerButton = null;
    target.listView = null;
    target.sbDate = null;
  }
}
