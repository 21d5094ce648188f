/*
 * Shows short or long toasts from any thread. show(text, duration) displays the toast directly
 * when called on the main looper and otherwise posts it to the application's main handler. The
 * many public names are plain aliases, and all of them except showLong use the short duration.
 */
package com.ch.base.utils;

import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.ch.base.BaseApplication;

/**
 * 吐司提示: shown with the application context, on the main thread whatever thread calls.
 */
public class ToastUtils {

    public static void show(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    private static void show(final CharSequence text, final int duration) {
        // Empty text shows nothing.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Comparing loopers tells whether the caller is on the main thread; a plain background
        // thread has no looper, so myLooper returns null there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseApplication.getApplication(), text, duration).show();
        } else {
            // text and duration are final so the runnable can capture them. The toast appears once
            // the main thread handles the posted message.
            BaseApplication.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(BaseApplication.getApplication(), text, duration).show();
                }
            });
        }
    }

    public static void showShort(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    public static void showText(String text) {
        show(text);
    }

    public static void showMessage(String text) {
        show(text);
    }

    public static void showTip(String text) {
        show(text);
    }

    public static void showHint(String text) {
        show(text);
    }

    public static void showSuccess(String text) {
        show(text);
    }

    public static void showWarn(String text) {
        show(text);
    }

    public static void showWarning(String text) {
        show(text);
    }

    public static void showError(String text) {
        show(text);
    }
}
