/*
 * Reads the charging state and battery level on demand, without keeping a receiver registered.
 */
package com.ch.admodel.locker.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Battery state read from the sticky ACTION_BATTERY_CHANGED broadcast.
 */
public class ChargeStatus {

    private static Intent batteryStatus(Context context) {
        // Passing a null receiver only returns the last sticky battery intent, so nothing stays
        // registered. The application context keeps the call from being tied to the caller.
        return context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    public static boolean isCharging(Context context) {
        Intent intent = batteryStatus(context);
        if (intent == null) {
            return false;
        }
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // A full battery that is still on the charger also counts as charging.
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    /**
     * Battery level in percent, 0 when the state is unknown.
     */
    public static int getBatteryLevel(Context context) {
        Intent intent = batteryStatus(context);
        if (intent == null) {
            return 0;
        }
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Scales the level to a percentage, e.g. level 37 of scale 50 gives 74. A zero or negative
        // scale gives 0.
        return scale > 0 ? level * 100 / scale : 0;
    }
}
