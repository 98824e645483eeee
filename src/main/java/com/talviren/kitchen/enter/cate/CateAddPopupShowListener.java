/*
 * Shows the given popup window at the bottom centre of the screen whenever the clicked view is
 * tapped. The tapped view serves only as the anchor that locates the window.
 */
package com.talviren.kitchen.enter.cate;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

class CateAddPopupShowListener implements View.OnClickListener {
  final CateAddActivity activity;
  private final PopupWindow window;

  CateAddPopupShowListener(CateAddActivity activity, PopupWindow window) {
    this.activity = activity;
    this.window = window;
  }

  public void onClick(View view) {
    window.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
  }
}
