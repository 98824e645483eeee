/*
 * Binds the single content field of a CateSaveWayActivity and attaches click listeners, built from
 * this binder and the target, to two further views. unbind clears only mContent, because the
 * clicked views are not kept in fields.
 */
package com.talviren.kitchen.enter.cate;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CateSaveWayActivity$$ViewBinder<T extends com.talviren.kitchen.enter.cate.CateSaveWayActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131165373, "field 'mContent'");
    target.mContent = finder.castView(view, 2131165373, "field 'mContent'");
    view = finder.findRequiredView(source, 2131165314, "method 'saveButton'");
    view.setOnClickListener(
      new SaveWaySaveClickListener(this, target)
    );
    view = finder.findRequiredView(source, 2131165274, "method 'backButton'");
    view.setOnClickListener(
      new SaveWayBackClickListener(this, target)
    );
  }

  @Override public void unbind(T target) {
    target.mContent = null;
  }
}
