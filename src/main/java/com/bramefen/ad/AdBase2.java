/*
 * Base for the ad helpers: it holds the host activity, and reportEvent passes a message to the
 * onEvent hook, a no-op unless overridden, then logs it at error level.
 */
package com.bramefen.ad;

import android.app.Activity;

import com.ch.base.utils.log.LogUtil;

public class AdBase2 extends VideoAdTracker {
    public Activity activity;

    public void onEvent(String msg) {
    }

    public interface AdCallback {
        void onComplete();

        void onClose();
    }

    public void reportEvent(String msg) {
        onEvent(msg);
        logMessage(msg);
    }

    public void logMessage(String msg) {
        LogUtil.error(msg);
    }
}
