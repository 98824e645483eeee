/*
 * Dialog button listener with an empty onClick, so pressing that button triggers no action from
 * this code.
 */
package com.talviren.kitchen.order;

import android.content.DialogInterface;

class OrderDetailEmptyDialogListener implements DialogInterface.OnClickListener {

    final OrderDetailActivity activity;

    OrderDetailEmptyDialogListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {

    }
}
