/*
 * Runs a two-step choice, first a date dialog and then a time dialog, and writes the chosen moment
 * as zero-padded year-month-day HH:mm text into a TextView. createDatePickerDialog seeds the
 * DatePicker from initialDateTime, or from the current time, through initCalendar. Its positive
 * button opens createTimePickerDialog, whose positive button calls onDateChanged. That call merges
 * both pickers into the shared calendar field, updates dateTimeText and the dialog title, and
 * notifies the DateSelectedCallback. The calendar, both pickers, dialogBuilder and dateTimeText
 * carry state between these steps, so the date dialog must be created before the time step runs.
 */
package com.talviren.kitchen.ui;

import android.app.Activity;
import android.util.Log;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.talviren.kitchen.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class DateTimePicker implements DatePicker.OnDateChangedListener {
    private Activity activity;
    private android.support.v7.app.AlertDialog dialogBuilder;
    private DateSelectedCallback listener;
    /**
     * Holds the last text produced by onDateChanged; it is package-private so SetDateTextListener
     * can copy it into the TextView.
     */
    String dateTimeText;
    private DatePicker datePicker;
    private TimePicker timePicker;
    private String initialDateTime; // 初始化传进来的时间
    private Calendar calendar;

    /**
     * Only stores the arguments; the time zone change and the parsing of initialDateTime happen
     * later, in initCalendar.
     */
    public DateTimePicker(Activity context, String initialDateTime) {
        this.activity = context;
        this.initialDateTime = initialDateTime;
        this.calendar = Calendar.getInstance();
    }

    /**
     * Splits origin at the first occurrence of condition when indexDesc is "index", otherwise at
     * the last one. It returns the part before that point when locationDesc is "front", otherwise
     * the part after it, and an empty string when condition is absent. The after-part starts at
     * index + 1, so condition is expected to be one character. Example: origin "a:b:c" with ":"
     * finds index 1 for "index" and returns "b:c" for "back"; any other indexDesc finds index 3
     * and returns "c".
     */
    public static String substringAt(String origin, String condition,
                                     String indexDesc, String locationDesc) {
        int index = 0;
        if (indexDesc.equalsIgnoreCase("index")) {
            index = origin.indexOf(condition);
        } else {
            index = origin.lastIndexOf(condition);
        }
        String value = "";
        if (locationDesc.equalsIgnoreCase("front")) {
            if (index != -1)
                value = origin.substring(0, index);
        } else {
            if (index != -1)
                value = origin.substring(index + 1, origin.length());
        }
        return value;
    }

    /**
     * Reverses the text built in initCalendar. It splits at the day marker into a date part and a
     * time part, then splits the date at the year and month markers and the time at the colon. A
     * missing marker leaves an empty piece, and Integer.valueOf then throws NumberFormatException
     * to the caller. Seconds and milliseconds keep the values from Calendar.getInstance.
     */
    private Calendar parseCalendar(String dateValue) {
        int year, month, day, hour, minute;
        Calendar calendar = Calendar.getInstance();
        String dateAndTime[] = new String[2];
        dateAndTime[0] = substringAt(dateValue, "日", "index", "front");
        dateAndTime[1] = substringAt(dateValue, "日", "index", "back");

        String date[] = new String[3];
        date[0] = substringAt(dateAndTime[0], "年", "index", "front");
        date[1] = substringAt(dateAndTime[0], "年", "index", "back");

        // date[2] must be taken from date[1] before date[1] is cut down to the month, because both
        // read the text after the year marker.
        date[2] = substringAt(date[1], "月", "index", "back");
        date[1] = substringAt(date[1], "月", "index", "front");

        String time[] = new String[2];
        time[0] = substringAt(dateAndTime[1], ":", "index", "front");
        time[1] = substringAt(dateAndTime[1], ":", "index", "back");

        year = Integer.valueOf(date[0].trim()).intValue();
        // Subtracts one because Calendar months run from 0.
        month = Integer.valueOf(date[1].trim()).intValue() - 1;
        day = Integer.valueOf(date[2].trim()).intValue();
        hour = Integer.valueOf(time[0].trim()).intValue();
        minute = Integer.valueOf(time[1].trim()).intValue();
        // Calendar is lenient by default, so out-of-range values roll over; for example, minute 75
        // lands at 15 minutes past the next hour.
        calendar.set(year, month, day, hour, minute);
        return calendar;
    }


    /**
     * Inflates the date layout, seeds the DatePicker and builds the first dialog. Its positive
     * button chains to the time dialog and its negative button clears view. The dialog is returned
     * unshown and is also kept in dialogBuilder so onDateChanged can retitle it.
     */
    public android.support.v7.app.AlertDialog createDatePickerDialog(final TextView view) {

        LinearLayout dateTimeLayout = (LinearLayout) activity
                .getLayoutInflater().inflate(R.layout.datetime_layout, null);
        datePicker = (DatePicker) dateTimeLayout.findViewById(R.id.datepicker);
        // Must run after datePicker is assigned, because initDatePicker calls init on it and
        // registers this object as its change listener.
        initDatePicker();
        dialogBuilder =new android.support.v7.app.AlertDialog.Builder(activity)
                .setTitle(initialDateTime)
                .setView(dateTimeLayout)
                .setPositiveButton("设置", new ShowDatePickerListener(this,view))
                .setNegativeButton("取消", new ClearDateTextListener(this,view)).create();
        return dialogBuilder;
    }

    /**
     * Sets the process-wide default time zone to GMT+8 before reading the clock. That zone then
     * applies to every later Calendar, SimpleDateFormat and TimeZone.getDefault call in the app,
     * including the ones in DateUtils. With no initial text, it builds one from the current time
     * without zero padding, so hour 9 and minute 5 give "9:5". That text becomes the dialog title
     * and matches what parseCalendar reads; otherwise initialDateTime is parsed.
     */
    public void initCalendar() {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
        calendar = Calendar.getInstance();
        if (this.initialDateTime == null || "".equals(this.initialDateTime)) {
            this.initialDateTime = calendar.get(Calendar.YEAR) + "年"
                    + (calendar.get(Calendar.MONTH) + 1) + "月"
                    + calendar.get(Calendar.DAY_OF_MONTH) + "日 "
                    + calendar.get(Calendar.HOUR_OF_DAY) + ":"
                    + calendar.get(Calendar.MINUTE);
        } else {
            calendar = this.parseCalendar(initialDateTime);
        }
    }

    public void setListener(DateSelectedCallback listener) {
        this.listener = listener;
    }

    /**
     * Second step, opened by ShowDatePickerListener. It replaces dialogBuilder with this dialog so
     * later title updates land on it. The TimePicker is not seeded from calendar, and its positive
     * button commits through SetDateTextListener.
     */
    public android.support.v7.app.AlertDialog createTimePickerDialog(final TextView view) {
        LinearLayout dateTimeLayout = (LinearLayout) activity
                .getLayoutInflater().inflate(R.layout.timepick_layout, null);
        timePicker = (TimePicker) dateTimeLayout.findViewById(R.id.timepicker);
        // Shows hours in 24-hour form, which matches the HH:mm text built in onDateChanged.
        timePicker.setIs24HourView(true);
        dialogBuilder = new android.support.v7.app.AlertDialog.Builder(
                activity).setTitle(
                this.initialDateTime).setView(
                dateTimeLayout)
                .setPositiveButton("设置", new SetDateTextListener(this,view))
                .setNegativeButton("取消", new ClearTimeTextListener(this,view)).create();
        return dialogBuilder;
    }

    /**
     * Re-derives calendar on every call, then hands its year, 0-based month and day to the
     * DatePicker and registers this object for date-change events.
     */
    public void initDatePicker() {
        initCalendar();
        datePicker.init(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), this);
    }

    /**
     * Ignores its arguments and reads the widgets directly, which is why SetDateTextListener can
     * call it with null and zeros.
     */
    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
        // timePicker stays null until createTimePickerDialog has run, so date changes made in the
        // first dialog update only the date fields and keep the hour and minute already in
        // calendar.
        if (timePicker != null) {
            calendar.set(datePicker.getYear(), datePicker.getMonth(),
                    datePicker.getDayOfMonth(), timePicker.getCurrentHour(),
                    timePicker.getCurrentMinute());
        } else {
            calendar.set(datePicker.getYear(), datePicker.getMonth(),
                    datePicker.getDayOfMonth());
        }

        // Formats in the default zone that initCalendar set to GMT+8, the same zone calendar was
        // created in, so the text matches its fields.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        dateTimeText = sdf.format(calendar.getTime());
        Log.i(getClass().getCanonicalName(),"dateTime="+dateTimeText);
        // dialogBuilder holds whichever dialog was created last, which is the time dialog once it
        // exists.
        dialogBuilder.setTitle(dateTimeText);
        // Passes the shared calendar instance itself, so later changes here are visible to the
        // listener; the listener must be set through setListener first, since it is called without
        // a null check.
        listener.onDateSelected(calendar);

    }
}
