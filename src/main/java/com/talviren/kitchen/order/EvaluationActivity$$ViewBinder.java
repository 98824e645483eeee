/*
 * Wires EvaluationActivity's back image, goods list and submit text view by id for ButterKnife.
 * Each view is cast to its field's type, and the back and submit views get click listeners built
 * from this binder and the target. unbind clears all three fields.
 */
package com.talviren.kitchen.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class EvaluationActivity$$ViewBinder<T extends EvaluationActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, quoting the description string, if the layout lacks this id.
    view = finder.findRequiredView(source, 2131165274, "field 'back_iv' and method 'back'");
    target.back_iv = finder.castView(view, 2131165274, "field 'back_iv'");
    view.setOnClickListener(new EvaluationBackClickListener(this, target));
    view = finder.findRequiredView(source, 2131165455, "field 'mListView'");
    target.mListView = finder.castView(view, 2131165455, "field 'mListView'");
    view = finder.findRequiredView(source, 2131165456, "field 'sure' and method 'sure'");
    target.sure = finder.castView(view, 2131165456, "field 'sure'");
    view.setOnClickListener(new EvaluationSureClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.back_iv = null;
    target.mListView = null;
    target.sure = null;
  }
}
