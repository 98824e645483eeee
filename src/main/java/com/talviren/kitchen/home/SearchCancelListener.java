/*
 * Forwards clicks on the cancel view to SearchActivity.cacel(); the debouncing base class drops a
 * second click posted before the first is handled, and binder is only stored.
 */
package com.talviren.kitchen.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchCancelListener extends DebouncingOnClickListener {
  final SearchActivity$$ViewBinder binder;
  private final com.talviren.kitchen.home.SearchActivity activity;

  SearchCancelListener(SearchActivity$$ViewBinder binder, com.talviren.kitchen.home.SearchActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.cacel();
  }
}
