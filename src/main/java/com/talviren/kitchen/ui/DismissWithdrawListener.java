/*
 * Cancel-button handler for the withdrawal dialog built by DialogHelper; a click only dismisses
 * that dialog and submits nothing.
 */
package com.talviren.kitchen.ui;

import android.app.Dialog;
import android.view.View;

class DismissWithdrawListener implements View.OnClickListener {
    final DialogHelper owner;
    private final Dialog dialog;

    DismissWithdrawListener(DialogHelper owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
