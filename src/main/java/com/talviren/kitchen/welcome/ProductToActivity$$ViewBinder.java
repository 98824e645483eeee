/*
 * Binds ProductToActivity's five views from the source and gives login, regist and look each a
 * debouncing listener that calls the matching activity method. Every view is required, so a layout
 * missing any of these ids fails at bind time. unbind nulls the five fields but leaves the
 * listeners on the views.
 */
package com.talviren.kitchen.welcome;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talviren.kitchen.R;

public class ProductToActivity$$ViewBinder<T extends ProductToActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the listener, so the listener goes on the same view
    // that was just cast into target.login.
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'login_tv'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    view.setOnClickListener(
      new LoginClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.galleryview, "field 'galleryview'");
    target.galleryview = finder.castView(view, R.id.galleryview, "field 'galleryview'");
    view = finder.findRequiredView(source, R.id.regist, "field 'regist' and method 'regist_tv'");
    target.regist = finder.castView(view, R.id.regist, "field 'regist'");
    view.setOnClickListener(
      new RegistClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.dotLayout, "field 'dotLayout'");
    target.dotLayout = finder.castView(view, R.id.dotLayout, "field 'dotLayout'");
    view = finder.findRequiredView(source, R.id.look, "field 'look' and method 'look_tv'");
    target.look = finder.castView(view, R.id.look, "field 'look'");
    view.setOnClickListener(
      new LookClickListener(this, target)
    );
  }

  @Override public void unbind(T target) {
    target.login = null;
    target.galleryview = null;
    target.regist = null;
    target.dotLayout = null;
    target.look = null;
  }
}
