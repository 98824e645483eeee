/*
 * Hands a list row tap to the data fragment's OnItemClick with only the row position; the view and
 * id are dropped, so the fragment finds the row by position alone.
 */
package com.talviren.kitchen.enter.cate;

import android.view.View;
import android.widget.AdapterView;

class FragmentItemClickListener implements AdapterView.OnItemClickListener {
  final CateActivity$DataFragment$$ViewBinder binder;

  private final CateActivity.DataFragment target;

  FragmentItemClickListener(CateActivity$DataFragment$$ViewBinder binder,
      CateActivity.DataFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    target.OnItemClick(position);
  }
}
