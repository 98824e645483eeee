/*
 * Closes the given AlertDialog on click without calling back into the activity, so nothing entered
 * in the dialog is submitted.
 */
package com.talviren.kitchen.enter.setshop;

import android.view.View;

class AccountDismissListener implements View.OnClickListener {
    final SetShopAccountActivity activity;
    private final android.support.v7.app.AlertDialog dialog;

    AccountDismissListener(SetShopAccountActivity setShopAccountActivity, android.support.v7.app.AlertDialog dialog) {
        this.activity = setShopAccountActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
