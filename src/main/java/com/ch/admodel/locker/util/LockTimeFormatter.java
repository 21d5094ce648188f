/*
 * Formats a timestamp as hour and minute for the lock-screen clock.
 */
package com.ch.admodel.locker.util;

import android.content.Context;
import android.text.format.DateFormat;

/**
 * Clock text for the lock screen, following the device's 12/24-hour setting.
 */
public class LockTimeFormatter {

    public static CharSequence formatTime(Context context, long timeMillis) {
        // The 12-hour pattern carries no AM/PM marker, so 14:05 shows as 02:05.
        String pattern = DateFormat.is24HourFormat(context) ? "HH:mm" : "hh:mm";
        return DateFormat.format(pattern, timeMillis);
    }
}
