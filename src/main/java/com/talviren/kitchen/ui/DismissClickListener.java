/*
 * Click handler that only dismisses the dialog it was given; the login prompt's cancel button uses
 * it.
 */
package com.talviren.kitchen.ui;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    private final Dialog dialog;

    DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
