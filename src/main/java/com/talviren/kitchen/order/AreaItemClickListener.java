/*
 * Forwards a tap on an address list row to the AreaFragment, passing only the tapped row's
 * position to its listview method.
 */
package com.talviren.kitchen.order;

import android.view.View;
import android.widget.AdapterView;

/**
 * 地址列表条目点击
 */
class AreaItemClickListener implements AdapterView.OnItemClickListener {
  private final AreaFragment target;

  AreaItemClickListener(AreaFragment$$ViewBinder binder, AreaFragment target) {
    this.target = target;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    target.listview(i);
  }
}
