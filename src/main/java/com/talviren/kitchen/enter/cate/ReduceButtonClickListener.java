/*
 * Debounced click handler that forwards a tap to the editor activity's reduceButton method; the
 * binder reference it stores is not used when clicking.
 */
package com.talviren.kitchen.enter.cate;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReduceButtonClickListener
  extends DebouncingOnClickListener
{
  final CateEditorActivity$$ViewBinder binder;
  private final CateEditorActivity activity;

  ReduceButtonClickListener(CateEditorActivity$$ViewBinder binder, CateEditorActivity activity)
  {
    this.binder = binder;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view)
  {
    activity.reduceButton();
  }
}
