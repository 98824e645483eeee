/*
 * Adapts list item clicks to ActivitsActivity.onItemClick by passing on only the tapped position;
 * the parent, view and row id arguments are not used.
 */
package com.talviren.kitchen.enter.activits;

import android.view.View;
import android.widget.AdapterView;

class ActivitsItemClickListener implements AdapterView.OnItemClickListener {
  final ActivitsActivity$$ViewBinder binder;

  private final ActivitsActivity activity;

  ActivitsItemClickListener(ActivitsActivity$$ViewBinder binder, ActivitsActivity activity) {
    this.binder = binder;

    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.onItemClick(position);
  }
}
