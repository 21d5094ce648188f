/*
 * Application subclass that starts app-wide services in a fixed order. The OAID library is set up
 * while the base context attaches. Then onCreate sets up the HTTP requester for NetRequest, Umeng
 * analytics tagged with the cached channel, Bugly crash reporting, and finally the ad SDK.
 */
package com.bramefen.base;

import android.content.Context;

import com.bramefen.manager.StartUpCache;
import com.bun.miitmdid.core.JLibrary;
import com.ch.admodel.manager.AdSdkManager;
import com.ch.base.AppConfig;
import com.ch.base.BaseApplication;
import com.ch.base.net.NetRequest;
import com.ch.base.utils.analytics.UmengAnalytics;
import com.ch.http.DefaultHttpClient;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * The app's Application: joins the network client and starts the SDKs the code relies on.
 */
public class AppInitializer extends BaseApplication {

    /**
     * 渠道id, as cached by StartUpCache ("" until one is saved).
     */
    public static String getChannel() {
        return StartUpCache.getChannel();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MSA OAID SDK entry; AnswerAlarmScheduler reads JLibrary.context.
        JLibrary.InitEntry(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Every NetRequest call goes through the client's requester.
        NetRequest.getClient().setRequester(new DefaultHttpClient());
        // Umeng gets the channel from StartUpCache, and its debug logging follows
        // com.lee.AppConfig.DEBUG.
        UmengAnalytics.initUmeng(this, AppConfig.appKey, getChannel(), null, com.lee.AppConfig.DEBUG);
        // The app id comes from the manifest meta-data BUGLY_APPID.
        CrashReport.initCrashReport(getApplicationContext());
        // AdSdkManager.createAdNative depends on TTAdSdk having been initialised here.
        AdSdkManager.getInstance().init(this);
    }
}
