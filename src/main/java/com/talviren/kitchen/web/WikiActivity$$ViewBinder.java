/*
 * Binds WikiActivity's title text and web view from the given source, and wires the back view to
 * backButton through a WikiBackClickListener. unbind clears only the two fields and leaves the
 * listener on the view.
 */
package com.talviren.kitchen.web;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talviren.kitchen.R;

public class WikiActivity$$ViewBinder<T extends WikiActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mName, "field 'mName'");
    target.mName = finder.castView(view, R.id.mName, "field 'mName'");
    view = finder.findRequiredView(source, R.id.wikiWeb, "field 'wikiWeb'");
    target.wikiWeb = finder.castView(view, R.id.wikiWeb, "field 'wikiWeb'");
    // The back view is looked up only to attach its click listener, so no field of the target
    // holds it.
    view = finder.findRequiredView(source, R.id.back, "method 'backButton'");
    view.setOnClickListener(
      new WikiBackClickListener(this, target)
    );
  }

  @Override public void unbind(T target) {
    target.mName = null;
    target.wikiWeb = null;
  }
}
