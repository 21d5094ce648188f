/*
 * Formats a millisecond time as 24-hour clock text in the default time zone, building a new
 * formatter for every call.
 */
package com.ch.base.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class TimeUtils {

    /**
     * Clock time of a moment in milliseconds, e.g. "20:30".
     */
    public static String formatTime(long millis) {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(millis));
    }
}
