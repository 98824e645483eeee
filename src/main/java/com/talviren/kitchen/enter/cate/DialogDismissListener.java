/*
 * Closes the bottom dialog it was built with when its view is tapped; the click changes nothing
 * else on CateOtherActivity.
 */
package com.talviren.kitchen.enter.cate;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
  final CateOtherActivity target;

  private final Dialog bottomDialog;

  DialogDismissListener(CateOtherActivity target, Dialog bottomDialog) {
    this.target = target;
    this.bottomDialog = bottomDialog;
  }

  @Override
  public void onClick(View view) {
    bottomDialog.dismiss();
  }
}
