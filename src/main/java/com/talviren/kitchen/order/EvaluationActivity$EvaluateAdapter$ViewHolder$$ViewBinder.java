/*
 * Fills the four widget fields of an evaluation row holder from the row view by id for
 * ButterKnife, casting each found view to its field's type, and unbind clears them again. A row
 * layout missing any of these ids makes findRequiredView throw during bind.
 */
package com.talviren.kitchen.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class EvaluationActivity$EvaluateAdapter$ViewHolder$$ViewBinder<T extends EvaluationActivity$EvaluateAdapter$ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131165831, "field 'mEvaluationAgain'");
    target.mEvaluationAgain = finder.castView(view, 2131165831, "field 'mEvaluationAgain'");
    view = finder.findRequiredView(source, 2131165828, "field 'mGoodsName'");
    target.mGoodsName = finder.castView(view, 2131165828, "field 'mGoodsName'");
    view = finder.findRequiredView(source, 2131165832, "field 'mContent'");
    target.mContent = finder.castView(view, 2131165832, "field 'mContent'");
    view = finder.findRequiredView(source, 2131165830, "field 'mRatingBar'");
    target.mRatingBar = finder.castView(view, 2131165830, "field 'mRatingBar'");
  }

  @Override public void unbind(T target) {
    target.mEvaluationAgain = null;
    target.mGoodsName = null;
    target.mContent = null;
    target.mRatingBar = null;
  }
}
