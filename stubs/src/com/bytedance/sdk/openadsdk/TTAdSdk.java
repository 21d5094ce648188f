// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk) TTAdSdk: only the members the app's ad holder needs.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Entry point: init once with the app's config, then create a TTAdNative per screen from
 * getAdManager().
 */
public final class TTAdSdk {
    private static TTAdConfig config;
    private static final TTAdManager MANAGER = new TTAdManager() {
        @Override
        public TTAdNative createAdNative(Context context) {
            return new PlainAdNative(context);
        }
    };

    private TTAdSdk() {
    }

    public static TTAdManager init(Context context, TTAdConfig adConfig) {
        // The stored config goes unread here; the SDK uses its app id.
        config = adConfig;
        return MANAGER;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
