/*
 * Formats Date values and millisecond times as text with fixed patterns, from short chart-axis day
 * labels to full dates, date-times and single year or month fields. Every public method goes
 * through one private helper that builds a SimpleDateFormat with Locale.CHINA.
 */
package com.ch.base.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public class DateUtils {

    private static String format(String pattern, Date date) {
        // A new formatter per call means no SimpleDateFormat state is shared between threads. The
        // text uses the device's default time zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Short day label for a chart axis, e.g. "05-03".
     */
    public static String format(Date date) {
        return format("MM-dd", date);
    }

    /**
     * Day of a time in milliseconds, e.g. "2024-05-03".
     */
    public static String format(long millis) {
        return format("yyyy-MM-dd", new Date(millis));
    }

    public static String formatDate(Date date) {
        return format("yyyy-MM-dd", date);
    }

    public static String formatDateTime(Date date) {
        return format("yyyy-MM-dd HH:mm", date);
    }

    public static String getYear(Date date) {
        return format("yyyy", date);
    }

    public static String getMonth(Date date) {
        return format("MM", date);
    }
}
