/*
 * Forwards clicks on WikiActivity's back view to its backButton method; the debouncing base class
 * filters rapid repeated clicks before doClick runs.
 */
package com.talviren.kitchen.web;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WikiBackClickListener extends DebouncingOnClickListener {
  private final WikiActivity activity;
  final WikiActivity$$ViewBinder binder;

  WikiBackClickListener(WikiActivity$$ViewBinder binder, WikiActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.backButton();
  }
}
