/*
 * Passes only the tapped row position to FoodsListActivity.horizontal_listview when an item in the
 * bound adapter view is clicked.
 */
package com.talviren.kitchen.order;

import android.view.View;
import android.widget.AdapterView;

class FoodsListItemClickListener implements android.widget.AdapterView.OnItemClickListener {
  private final FoodsListActivity activity;

  FoodsListItemClickListener(FoodsListActivity$$ViewBinder binder, FoodsListActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
    activity.horizontal_listview(p2);
  }
}
