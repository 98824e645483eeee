/*
 * Static helpers that turn millisecond timestamps into display text. They cover fixed patterns, a
 * relative label (just now, minutes ago, today, yesterday, the day before, or a plain date) and
 * shifts by the default zone's raw offset. formatRelativeTime first shifts its input with
 * toLocalMillis, then compares calendar fields with the current time.
 */
package com.talviren.kitchen.ui;

import android.content.Context;

import com.talviren.kitchen.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {

    public static String formatDateTime(long timeStamp) {
        return formatDateWithPattern(timeStamp,"yyyy-MM-dd HH:mm:ss");
    }

    public static String formatDateWithPattern(long timeStamp, String pattern){
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(timeStamp);
    }

    /**
     * Checks run from coarsest to finest. A different year gives yyyy-M-d, a different month gives
     * M-d HH:mm, and the same day gives minutes or today's time. Other days in the month are
     * matched by stepping today back one day at a time. Example: a stamp 30 minutes old gives 30
     * followed by the minutes-ago string, and one under a minute old gives the just-now string.
     */
    public static String formatRelativeTime(Context context, long timeStamp) {
        // Adds the raw offset before comparing, so the input is treated as UTC-based; any
        // daylight-saving part of the offset is not added.
        timeStamp = toLocalMillis(timeStamp);
        formatDateTime(timeStamp);
        Calendar today = Calendar.getInstance();
        Calendar otherDay = Calendar.getInstance();
        otherDay.setTimeInMillis(timeStamp);
        if (today.get(Calendar.YEAR) != otherDay.get(Calendar.YEAR)) {
            return formatDateWithPattern(timeStamp, "yyyy-M-d");
        }
        if (today.get(Calendar.MONTH) != otherDay.get(Calendar.MONTH)) {
            return formatDateWithPattern(timeStamp, "M-d HH:mm");
        }
        if (today.get(Calendar.DAY_OF_MONTH) == otherDay.get(Calendar.DAY_OF_MONTH)) {
            long lastTime = new Date().getTime();
            // Takes the absolute value, so a timestamp up to an hour in the future also reads as
            // minutes ago.
            long timeDistance = Math.abs(lastTime - timeStamp);
            if (timeDistance < 60 * 60 * 1000) {
                int minute = (int) (timeDistance / 1000 / 60);
                return minute < 1 ? context.getString(R.string.just_now)
                        : minute + context.getString(R.string.minute_ago);
            } else {
                return context.getString(R.string.time_today) + formatDateWithPattern(timeStamp, "HH:mm");
            }
        }
        // step back one day at a time to detect yesterday and the day before
        today.add(Calendar.DAY_OF_MONTH, -1);
        if (today.get(Calendar.DAY_OF_MONTH) == otherDay.get(Calendar.DAY_OF_MONTH)) {
            return context.getString(R.string.time_yesterday)
                    + formatDateWithPattern(timeStamp, "HH:mm");
        }
        // The second step back reaches two days ago; older dates fall through to the final M-d
        // HH:mm pattern.
        today.add(Calendar.DAY_OF_MONTH, -1);
        if (today.get(Calendar.DAY_OF_MONTH) == otherDay.get(Calendar.DAY_OF_MONTH)) {
            return context.getString(R.string.time_previous_day)
                    + formatDateWithPattern(timeStamp, "HH:mm");
        }
        return formatDateWithPattern(timeStamp, "M-d HH:mm");
    }

    /**
     * Subtracts the default zone's raw offset, undoing toLocalMillis. Under GMT+8 the offset is
     * 28,800,000 ms, so 0 becomes -28,800,000.
     */
    public static long toUtcMillis(long millis) {
        int offset = TimeZone.getDefault().getRawOffset();
        return millis - offset;
    }

    public static long toLocalMillis(long millis) {
        int offset = TimeZone.getDefault().getRawOffset();
        return millis + offset;
    }
}
