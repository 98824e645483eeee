/*
 * Handles taps on the picture grid. Only a tap on the upload cell, the one just past the last
 * picture, opens the given popup at the bottom centre of the screen. Taps on picture cells do
 * nothing here.
 */
package com.talviren.kitchen.enter.cate;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

class CateAddPopupItemClickListener implements AdapterView.OnItemClickListener {
  final CateAddActivity activity;

  private final PopupWindow window;

  CateAddPopupItemClickListener(CateAddActivity activity, PopupWindow window) {
    this.activity = activity;
    this.window = window;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // For example, with 3 pictures only position 3 opens the popup.
    if (position == CateAddActivity.picList.size())
      window.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
  }
}
