/*
 * Handles the confirm button of an AlertDialog by closing the dialog and then passing the text
 * captured at construction to the activity's submitShopName.
 */
package com.talviren.kitchen.enter.setshop;

import android.view.View;

class AccountConfirmListener implements View.OnClickListener {
    final SetShopAccountActivity activity;
    private final String content;
    private final android.support.v7.app.AlertDialog dialog;

    AccountConfirmListener(SetShopAccountActivity setShopAccountActivity, android.support.v7.app.AlertDialog dialog, String content) {
        this.activity = setShopAccountActivity;
        this.dialog = dialog;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before submitShopName runs, so it is already closed whatever
        // that call does next.
        this.dialog.dismiss();
        this.activity.submitShopName(this.content);
    }
}
