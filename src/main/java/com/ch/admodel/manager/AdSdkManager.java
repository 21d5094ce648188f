/*
 * Eager singleton around TTAdSdk. init configures the SDK with the app's label as its name, and
 * createAdNative asks the SDK's ad manager for a new loader bound to the given context.
 */
package com.ch.admodel.manager;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Holds the ad SDK: the Application initialises it once, then every ad screen creates its own
 * TTAdNative from it.
 */
public class AdSdkManager {

    private static final AdSdkManager INSTANCE = new AdSdkManager();

    public static AdSdkManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        TTAdConfig config = new TTAdConfig.Builder()
                .appName(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString())
                .build();
        // The application context is passed so the SDK holds no activity.
        TTAdSdk.init(context.getApplicationContext(), config);
    }

    public TTAdNative createAdNative(Context context) {
        return TTAdSdk.getAdManager().createAdNative(context);
    }
}
