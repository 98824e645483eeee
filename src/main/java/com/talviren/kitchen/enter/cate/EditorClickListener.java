/*
 * Debounced click handler that passes the tapped view to the editor activity's editor method, so
 * that method can tell which view was tapped.
 */
package com.talviren.kitchen.enter.cate;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditorClickListener
		extends DebouncingOnClickListener
{
  final CateEditorActivity$$ViewBinder binder;
  private final CateEditorActivity activity;

  EditorClickListener(CateEditorActivity$$ViewBinder binder, CateEditorActivity activity)
  {
    this.binder = binder;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view)
  {
    activity.editor(view);
  }
}
