/*
 * Binds the location screen's map view, the complete text, the locate icon and the back icon into
 * the target activity's fields. Each view is looked up in the source and cast to its field type.
 * Clicks on the complete and back views go through debouncing listeners to the activity's
 * complete() and back_iv(). unbind nulls the same four fields.
 */
package com.talviren.kitchen.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class DetermineLocationActivity$$ViewBinder<T extends DetermineLocationActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView is a required lookup, and Butter Knife quotes this description when the
    // view is absent.
    view = finder.findRequiredView(source, 2131165431, "field 'mTextureMap'");
    target.mTextureMap = finder.castView(view, 2131165431, "field 'mTextureMap'");
    view = finder.findRequiredView(source, 2131165430, "field 'complete' and method 'complete'");
    target.complete = finder.castView(view, 2131165430, "field 'complete'");
    // The listener goes on the same view just stored in target.complete, so the field and the
    // click handler always refer to one view.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.complete();
        }
      });
    view = finder.findRequiredView(source, 2131165432, "field 'startLocation'");
    target.startLocation = finder.castView(view, 2131165432, "field 'startLocation'");
    view = finder.findRequiredView(source, 2131165274, "field 'back_iv' and method 'back_iv'");
    target.back_iv = finder.castView(view, 2131165274, "field 'back_iv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.back_iv();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mTextureMap = null;
    target.complete = null;
    target.startLocation = null;
    target.back_iv = null;
  }
}
