/*
 * Positive-button handler of the date dialog. Instead of writing text, it builds and shows the
 * time dialog for the same TextView, so the choice continues into the time step.
 */
package com.talviren.kitchen.ui;

import android.content.DialogInterface;
import android.widget.TextView;

class ShowDatePickerListener implements DialogInterface.OnClickListener {
    private final TextView view;
    final DateTimePicker dateTimePicker;

    ShowDatePickerListener(DateTimePicker dateTimePicker, TextView view) {
        this.dateTimePicker = dateTimePicker;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dateTimePicker.createTimePickerDialog(view).show();
    }
}
