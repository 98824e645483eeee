/*
 * Closes the dialog it was built with when the attached view is tapped, and does nothing else.
 */
package com.talviren.kitchen.mine;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
  final AboveKitchenActivity activity;
  private final Dialog dialog;

  DismissDialogClickListener(AboveKitchenActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.dismiss();
  }
}
