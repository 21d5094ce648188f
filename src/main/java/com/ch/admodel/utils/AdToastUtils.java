/*
 * Short or long toasts shown through the application context.
 */
package com.ch.admodel.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts for ad events and errors.
 */
public class AdToastUtils {

    public static void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    /**
     * duration is a Toast duration: 0 short, 1 long.
     */
    public static void show(Context context, String msg, int duration) {
        // String.valueOf turns a null message into the text "null" instead of throwing.
        Toast.makeText(context.getApplicationContext(), String.valueOf(msg), duration).show();
    }
}
