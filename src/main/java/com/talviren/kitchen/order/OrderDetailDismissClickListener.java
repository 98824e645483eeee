/*
 * Dismisses the dialog passed at construction whenever the view this listener is attached to is
 * clicked.
 */
package com.talviren.kitchen.order;

import android.app.Dialog;
import android.view.View;

class OrderDetailDismissClickListener implements View.OnClickListener {
    private final Dialog dialog;
    final OrderDetailActivity activity;


    OrderDetailDismissClickListener(OrderDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

}
