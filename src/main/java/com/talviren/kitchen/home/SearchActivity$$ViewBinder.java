/*
 * Binds SearchActivity's four view fields by view id and wires the cancel view's click to cacel()
 * through SearchCancelListener. findRequiredView throws when a view is missing, and the
 * description string names the field in that error. unbind clears the same four fields.
 */
package com.talviren.kitchen.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talviren.kitchen.view.SpinnerButton;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class SearchActivity$$ViewBinder<T extends com.talviren.kitchen.home.SearchActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131165592, "field 'cancel' and method 'cacel'");
    target.cancel = finder.castView(view, 2131165592, "field 'cancel'");
    // The listener is set on the view just found, so cancel clicks are debounced before reaching
    // cacel().
    view.setOnClickListener(new SearchCancelListener(this, target));
    view = finder.findRequiredView(source, 2131165655, "field 'mListView'");
    target.mListView = finder.castView(view, 2131165655, "field 'mListView'");
    view = finder.findRequiredView(source, 2131165497, "field 'search'");
    target.search = finder.castView(view, 2131165497, "field 'search'");
    view = finder.findRequiredView(source, 2131165654, "field 'sb_select'");
    target.sb_select = finder.castView(view, 2131165654, "field 'sb_select'");
  }

  /**
   * Only the field references are cleared; the click listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.cancel = null;
    target.mListView = null;
    target.search = null;
    target.sb_select = null;
  }
}
