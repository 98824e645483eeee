/*
 * Binds WelcomeFirstActivity's required mViewPager from the source and fails if the layout lacks
 * that id; unbind only clears the field.
 */
package com.talviren.kitchen.welcome;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talviren.kitchen.R;

public class WelcomeFirstActivity$$ViewBinder<T extends WelcomeFirstActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.mViewPager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
  }
}
