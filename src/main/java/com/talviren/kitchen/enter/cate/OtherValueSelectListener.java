/*
 * Stores the values picked in a selection view into CateOtherActivity.wayCodes, replacing any
 * earlier pick with the new array.
 */
package com.talviren.kitchen.enter.cate;

import com.talviren.kitchen.view.SelectionCallback;

class OtherValueSelectListener implements SelectionCallback {
  final CateOtherActivity target;

  OtherValueSelectListener(CateOtherActivity target) {
    this.target = target;
  }

  @Override
  public void onItemsSelected(String[] value) {
    target.wayCodes = value;
  }
}
