/*
 * Callback through which DateTimePicker hands out its updated Calendar after each date change.
 */
package com.talviren.kitchen.ui;

import java.util.Calendar;

public interface DateSelectedCallback {
    void onDateSelected(Calendar cal);
}
