/*
 * Negative-button handler for the date dialog that DateTimePicker builds: a click empties the
 * target TextView and leaves the picker's calendar and text unchanged.
 */
package com.talviren.kitchen.ui;

import android.content.DialogInterface;
import android.widget.TextView;

class ClearDateTextListener implements DialogInterface.OnClickListener {
    final DateTimePicker dateTimePicker;
    private final TextView view;

    ClearDateTextListener(DateTimePicker dateTimePicker, TextView view) {
        this.dateTimePicker = dateTimePicker;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        view.setText("");
    }
}
