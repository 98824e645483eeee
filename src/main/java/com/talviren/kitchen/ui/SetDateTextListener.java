/*
 * Positive-button handler of the time dialog. It calls onDateChanged with placeholder arguments,
 * which that method ignores, to merge both pickers, then copies the resulting dateTimeText into
 * the TextView.
 */
package com.talviren.kitchen.ui;

import android.content.DialogInterface;
import android.widget.TextView;

class SetDateTextListener implements DialogInterface.OnClickListener {
    final DateTimePicker dateTimePicker;
    private final TextView view;

    SetDateTextListener(DateTimePicker dateTimePicker, TextView view) {
        this.dateTimePicker = dateTimePicker;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dateTimePicker.onDateChanged(null,0,0,0);
        view.setText(dateTimePicker.dateTimeText);
    }
}
