/*
 * Forwards taps on the editor screen's delete control to the activity's delete. The debouncing
 * base class ignores taps that follow another too closely.
 */
package com.talviren.kitchen.enter.cate;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CateEditorDeleteClickListener extends DebouncingOnClickListener {
  final CateEditorActivity$$ViewBinder binder;
  private final CateEditorActivity activity;

  CateEditorDeleteClickListener(CateEditorActivity$$ViewBinder binder, CateEditorActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  public void doClick(View view) {
    activity.delete();
  }
}
