/*
 * Turns epoch milliseconds or counts of seconds into display strings. The millisecond formatters
 * build a new SimpleDateFormat on every call, using the default time zone and locale. Most of them
 * answer non-positive input with an empty string, a fixed zero time or the caller's default. The
 * duration formatters take seconds.
 */
package com.cyvotix.czpowerpile.util;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class TimeFormatter {

    public static String formatDateTime(long date) {
        if (date <= 0) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date(date));
    }

    public static String formatDateTimeOrDefault(long date, String defaultStr) {
        if (date <= 0) {
            return defaultStr;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date(date));
    }

    /**
     * Gives the time of day of the timestamp in the default time zone, not an elapsed span.
     */
    public static String formatTime(long time) {
        if (time <= 0) {
            return "00:00:00";
        }
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        return format.format(new Date(time));
    }

    public static String formatTimeOrDefault(long time, String defaultStr) {
        if (time <= 0) {
            return defaultStr;
        }
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        return format.format(new Date(time));
    }

    /**
     * Has no non-positive guard, so 0 formats as the epoch date in the local zone.
     */
    public static String formatDate(long date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        return format.format(new Date(date));
    }

    /**
     * Has no guard either; DateFormat.format(Object) accepts the long as a Number of milliseconds.
     */
    public static String formatDateTimeUnchecked(long date) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * Takes seconds. For example, 90061 gives 1 day, 1 hour, 1 minute and 1 second, because 90061
     * / 86400 = 1, then 3661 / 3600 = 1, then 61 / 60 = 1 with 1 left over.
     */
    public static String formatDuration(long duration) {
        long days = duration / (60 * 60 * 24);
        long hours = (duration % (60 * 60 * 24)) / (60 * 60);
        long minutes = (duration % (60 * 60)) / (60);
        long seconds = duration % 60;

        String text;

        if (days > 0) {
            text = days + "天" + hours + "小时" + minutes + "分" + seconds + "秒";
        } else {
            text =  hours + "小时" + minutes + "分钟" + seconds + "秒";
        }

        return text;
    }

    /**
     * Caps at 99 hours. For example, 3725 gives 01:02:05, while 360000 (100 hours) returns
     * 99:59:59.
     */
    public static String formatSeconds(int seconds) {
        if (seconds <= 0) {
            return "00:00:00";
        }
        String text;
        int minutes = seconds / 60;
        if (minutes < 60) {
            seconds = seconds % 60;
            text = "00:" + padTwoDigits(minutes) + ":" + padTwoDigits(seconds);
        } else {
            int hour = minutes / 60;
            if (hour > 99) {
                return "99:59:59";
            }
            minutes = minutes % 60;
            seconds = seconds - hour * 3600 - minutes * 60;
            text = padTwoDigits(hour) + ":" + padTwoDigits(minutes) + ":" + padTwoDigits(seconds);
        }
        return text;
    }

    /**
     * Only 0 to 9 get a leading zero; 100 and negative values are returned as is.
     */
    private static String padTwoDigits(int value) {
        if (value >= 0 && value < 10) {
            return "0" + Integer.toString(value);
        } else {
            return String.valueOf(value);
        }
    }
}
