/*
 * Wraps the in-app LocalBroadcastManager as static calls, obtaining it on first use from
 * BaseApplication.getApplication. Each public method checks its input and silently does nothing on
 * null or empty arguments, so a skipped registration or send raises no error. Named actions are
 * gathered into one filter and passed to registerFilters, which registers the receiver once per
 * filter.
 */
package com.ch.base;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

public class BroadcastHelper {

    private BroadcastHelper() {
    }

    /**
     * Synchronized so the manager is fetched once; getApplication throws if no BaseApplication has
     * been constructed yet.
     */
    private synchronized static void initManager() {
        if (manager == null) {
            manager = LocalBroadcastManager.getInstance(BaseApplication.getApplication());
        }
    }

    public static void registerActions(BroadcastReceiver receiver, String... actions) {
        if (receiver != null && actions != null && actions.length != 0) {
            // All actions share one filter, so the receiver is registered once and fires for any
            // of them.
            IntentFilter filter = new IntentFilter();
            for (int i = 0; i < actions.length; i++) {
                filter.addAction(actions[i]);
            }
            registerFilters(receiver, filter);
        }
    }

    public static void registerFilters(BroadcastReceiver receiver, IntentFilter... filters) {
        if (receiver != null && filters != null && filters.length != 0) {
            initManager();
            for (int i = 0; i < filters.length; i++) {
                manager.registerReceiver(receiver, filters[i]);
            }
        }
    }

    public static void unregister(BroadcastReceiver receiver) {
        initManager();
        // Any exception from unregistering is swallowed, so callers never see a failure here.
        try {
            manager.unregisterReceiver(receiver);
        } catch (Exception e) {
        }
    }

    public static void sendAction(String action) {
        if (!TextUtils.isEmpty(action)) {
            initManager();
            // The Intent carries only the action, no extras.
            manager.sendBroadcast(new Intent(action));
        }
    }

    public static void sendIntent(Intent intent) {
        if (intent != null) {
            initManager();
            manager.sendBroadcast(intent);
        }
    }

    private static LocalBroadcastManager manager;
}
