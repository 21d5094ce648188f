/*
 * Static wrapper over the Umeng analytics SDK. init sets up the SDK for a phone-type device with
 * the given app key, channel and push secret. It also switches page tracking to automatic and
 * turns off the SDK's own uncaught-exception capture and its logging. The three event methods
 * forward an event id with nothing else, with a single label, or with a map of attributes. Both
 * the id and the extras are passed on unchanged, even when null.
 */
package com.lee.analytics;

import android.content.Context;
import android.support.annotation.Nullable;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

public class AnalyticsHelper {
    public static void init(Context context, String appKey, String channel, String pushSecret) {
        UMConfigure.init(context, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, pushSecret);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        MobclickAgent.setCatchUncaughtExceptions(false);
        UMConfigure.setLogEnabled(false);
    }

    public static void onEvent(Context context, @Nullable String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    public static void onEventWithLabel(Context context, @Nullable String eventId, @Nullable String label) {
        MobclickAgent.onEvent(context, eventId, label);
    }

    public static void onEventWithMap(Context context, @Nullable String eventId, @Nullable Map<String, Object> map) {
        MobclickAgent.onEventObject(context, eventId, map);
    }
}
