/*
 * Binds the selection screen's list, its two level headers and its title into the activity's
 * fields, and wires the back view to a debounced listener that calls backButton. unbind clears the
 * four fields.
 */
package com.talviren.kitchen.enter.cate;

import android.view.View;

import butterknife.ButterKnife;

public class CateSelectActivity$$ViewBinder<T extends com.talviren.kitchen.enter.cate.CateSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131165375, "field 'mLevel1'");
    target.mLevel1 = finder.castView(view, 2131165375, "field 'mLevel1'");
    view = finder.findRequiredView(source, 2131165285, "field 'listView'");
    target.listView = finder.castView(view, 2131165285, "field 'listView'");
    view = finder.findRequiredView(source, 2131165376, "field 'mLevel2'");
    target.mLevel2 = finder.castView(view, 2131165376, "field 'mLevel2'");
    view = finder.findRequiredView(source, 2131165276, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131165276, "field 'tvTitle'");
    // The back view is looked up only so the listener can be attached. A layout without it fails
    // here, just as it would for a missing field.
    view = finder.findRequiredView(source, 2131165274, "method 'backButton'");
    view.setOnClickListener(new SelectBackClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mLevel1 = null;
    target.listView = null;
    target.mLevel2 = null;
    target.tvTitle = null;
  }
}
