/*
 * Connects AllEvaluationActivity to its layout. bind finds each required view by id, stores the
 * list and the two tab buttons in the target's fields, and attaches click listeners to both tabs
 * and to the back view. unbind clears only the three stored fields.
 */
package com.talviren.kitchen.order;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class AllEvaluationActivity$$ViewBinder<T extends AllEvaluationActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131165312, "field 'mRightButton' and method 'rightButton'");
    target.mRightButton = finder.<Button>castView(view, 2131165312, "field 'mRightButton'");
    view.setOnClickListener(new AllEvalRightButtonListener(this, target));
    target.mListView = finder.<PullToRefreshListView>castView(finder.<View>findRequiredView(source, 2131165285, "field 'mListView'"), 2131165285, "field 'mListView'");
    view = finder.findRequiredView(source, 2131165311, "field 'mLeftButton' and method 'leftButton'");
    target.mLeftButton = finder.<Button>castView(view, 2131165311, "field 'mLeftButton'");
    view.setOnClickListener(new AllEvalLeftButtonListener(this, target));
    // The back view is used only for its click method, so there is no field to store or clear.
    view = finder.findRequiredView(source, 2131165274, "method 'backButton'");
    view.setOnClickListener(new AllEvalBackListener(this, target));
  }
  
  @Override
  public void unbind(final T target) {
    target.mRightButton = null;
    target.mListView = null;
    target.mLeftButton = null;
  }
}
