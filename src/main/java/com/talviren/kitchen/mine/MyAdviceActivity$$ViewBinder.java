/*
 * Binds MyAdviceActivity's advice text field by id and attaches listener objects that forward
 * clicks on submit_advice and back to the activity. unbind nulls only the advice field.
 */
package com.talviren.kitchen.mine;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talviren.kitchen.R;

public class MyAdviceActivity$$ViewBinder<T extends MyAdviceActivity>
    implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    target.advice = finder.castView((View) finder.findRequiredView(source, R.id.advice, "field 'advice'"), R.id.advice, "field 'advice'");
    view = (View) finder.findRequiredView(source, R.id.submit_advice, "method 'submitAdvice'");
    view.setOnClickListener(
      new MyAdviceSubmitListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.back, "method 'backButton'");
    view.setOnClickListener(
      new MyAdviceBackListener(this, target));
  }

  @Override public void unbind(T target) {
    target.advice = null;
  }
}
