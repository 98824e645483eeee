package com.talviren.kitchen.ui;

import android.content.DialogInterface;

/**
 * Dismiss only; nothing else changes.
 */
class CancelClickListener2 implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
