/*
 * Handles a dialog button whose onClick is empty, so a press does nothing beyond the dialog's own
 * handling.
 */
package com.talviren.kitchen.mine;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {
  final IntegralDescAvtivity activity;

  CancelDialogClickListener(final IntegralDescAvtivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
  }
}
