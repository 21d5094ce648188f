/*
 * Shows a short toast through the application context; a null message is shown as "null".
 */
package com.ch.admodel.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void show(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), String.valueOf(msg), Toast.LENGTH_SHORT).show();
    }
}
