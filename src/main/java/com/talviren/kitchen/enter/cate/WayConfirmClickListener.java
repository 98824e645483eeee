package com.talviren.kitchen.enter.cate;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

/**
 * Confirm button of the way-input dialog. It hides the keyboard first and then closes the dialog.
 */
class WayConfirmClickListener implements View.OnClickListener {
  final CateOtherActivity target;

  private final Dialog bottomDialog;

  private final EditText value;

  WayConfirmClickListener(CateOtherActivity target, Dialog bottomDialog, EditText value) {
    this.target = target;
    this.bottomDialog = bottomDialog;
    this.value = value;
  }

  @Override
  public void onClick(View view) {
    target.hideSoftKeyboard(target);
    bottomDialog.dismiss();
    // The input is trimmed first, so blank or whitespace-only input leaves mWays unchanged.
    String inputWay = value.getText().toString().trim();
    if (!TextUtils.isEmpty(inputWay)) {
      target.mWays.setText(inputWay);
    }
  }
}
