/*
 * Loads a vertical full-screen video ad through the SDK and shows it as soon as it loads.
 * loadFullScreenAd stores the activity, tracking record and callback in fields, creates the ad
 * client, then issues the request, and the SDK listeners read those fields later. Show and
 * bar-click events go to the inherited exposure and click reports. Close and video completion are
 * forwarded to the caller's callback.
 */
package com.bramefen.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.ch.admodel.manager.AdSdkManager;
import com.bramefen.tracking.EventRecord;

public class FullScreenAdHelper extends AdBase2 {
    private TTAdNative adNative;
    AdCallback callback;

    TTFullScreenVideoAd fullScreenAd;

    /**
     * Must run before any listener fires, because the callbacks read activity and callback from
     * the fields set here; calling it again on the same instance replaces those fields for any
     * request still pending.
     */
    public void loadFullScreenAd(Activity activity, String codeId, EventRecord adInfo, AdCallback callback) {
        this.activity = activity;
        this.adInfo = adInfo;

        this.callback = callback;
        adNative = AdSdkManager.getInstance().createAdNative(this.activity);

        requestAd(codeId, TTAdConstant.VERTICAL);
    }

    private void requestAd(String codeId, int orientation) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(orientation)
                .build();
        //请求全屏视频广告，加载完成后直接播放
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                reportEvent("onError:" + message);
                // A failed load is reported to the caller as a close, so the caller resumes as it
                // would after a dismissed ad; onComplete is not called.
                if (callback != null) {
                    callback.onClose();
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                onEvent("FullVideoAd loaded");
                fullScreenAd = ad;
                fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        reportEvent("全屏视频广告 show");
                        reportFullScreenExposure();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        reportEvent("全屏视频广告 bar click");
                        reportFullScreenClick();
                    }

                    @Override
                    public void onAdClose() {
                        reportEvent("全屏视频广告 close");
                        if (callback != null) {
                            callback.onClose();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        reportEvent("全屏视频广告 complete");
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        reportEvent("全屏视频广告 skipped");
                    }
                });

                // The ad is shown straight from the load callback without waiting for
                // onFullScreenVideoCached, which here only logs.
                fullScreenAd.showFullScreenVideoAd(activity);
            }

            @Override
            public void onFullScreenVideoCached() {
                reportEvent("FullVideoAd video cached");
            }
        });
    }
}
