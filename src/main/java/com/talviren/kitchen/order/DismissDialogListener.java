/*
 * Click handler that only dismisses the dialog it was built with; the click leaves the activity
 * unchanged.
 */
package com.talviren.kitchen.order;

import android.app.Dialog;
import android.view.View;

/**
 * 关闭Dialog
 */
class DismissDialogListener implements View.OnClickListener {
    final StoreOrderActivity activity;
    private final Dialog dialog;

    DismissDialogListener(StoreOrderActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
