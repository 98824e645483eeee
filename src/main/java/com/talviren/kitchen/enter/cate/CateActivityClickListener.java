/*
 * Debounced click handler that passes the tapped view on to CateActivity.onClick, so that method
 * can tell from the view which control was pressed.
 */
package com.talviren.kitchen.enter.cate;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CateActivityClickListener
  extends DebouncingOnClickListener
{
  final CateActivity$$ViewBinder binder;
  private final CateActivity activity;

  CateActivityClickListener(CateActivity$$ViewBinder binder, CateActivity activity)
  {
    this.binder = binder;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view)
  {
    activity.onClick(view);
  }
}
