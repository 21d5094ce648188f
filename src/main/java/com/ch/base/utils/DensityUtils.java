/*
 * Reads screen size and density from the application's display metrics and converts dp to pixels.
 * It also builds device identifiers for the backend. getDeviceId prefers ANDROID_ID and otherwise
 * falls back to a random id stored once in the device_info preferences, so every later call
 * returns that same value. The ANDROID_ID and IMEI readers return an empty string instead of null,
 * which lets getDeviceId test them with TextUtils.isEmpty.
 */
package com.ch.base.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.ch.base.BaseApplication;

import java.util.UUID;

/**
 * 屏幕尺寸与设备标识, all read from the application context.
 */
public class DensityUtils {

    private static final String PREFS_NAME = "device_info";
    private static final String KEY_DEVICE_ID = "device_id";

    private static DisplayMetrics metrics() {
        return BaseApplication.getApplication().getResources().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static float getDensity() {
        return metrics().density;
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel for positive values. For example,
        // 10dp at density 2.75 is 27.5 + 0.5, which truncates to 28 px.
        return (int) (dp * getDensity() + 0.5f);
    }

    public static int dpToPx(int dp) {
        return dp2px(dp);
    }

    public static String getAndroidId() {
        String androidId = Settings.Secure.getString(BaseApplication.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    /**
     * Empty when the phone state permission is missing or the device has none.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei() {
        // Any exception, such as a SecurityException when the phone state permission is missing,
        // yields an empty string.
        try {
            TelephonyManager tm = (TelephonyManager) BaseApplication.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The id the backend knows this install by: ANDROID_ID, or when there is none an id made once
     * and kept in preferences.
     */
    public static String getDeviceId() {
        String androidId = getAndroidId();
        // An empty ANDROID_ID counts as missing and falls through to the stored id.
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        SharedPreferences prefs = BaseApplication.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_DEVICE_ID, null);
        if (id == null) {
            // Dashes are removed, so the stored id is 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
            // apply writes to disk asynchronously, but the in-memory preferences already hold the
            // id, so the next call in this process reads it back.
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    public static String getDeviceInfo() {
        return Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }
}
