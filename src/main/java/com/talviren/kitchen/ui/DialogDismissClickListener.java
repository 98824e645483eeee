/*
 * Dialog button handler that dismisses the dialog, whichever button was pressed.
 */
package com.talviren.kitchen.ui;

import android.content.DialogInterface;

/**
 * Dismiss only; nothing else changes.
 */
class DialogDismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
