/*
 * Loads a vertical rewarded video ad through the SDK and shows it either when its data loads or
 * when its video is cached, as the caller chooses. loadRewardVideo stores the activity, the flag,
 * the tracking record and the callback in fields that the SDK listeners read later, then issues
 * the request. Show and bar-click events feed the inherited exposure and click reports. Close and
 * completion go to the caller's callback, and app download progress from the ad only produces
 * onEvent messages.
 */
package com.bramefen.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.ch.admodel.manager.AdSdkManager;
import com.ch.base.utils.MD5Utils;
import com.ch.base.utils.log.LogUtil;
import com.bramefen.tracking.EventRecord;
import com.bramefen.utils.JsonUtils;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAdHelper extends AdBase2 {
    AdCallback callback;
    private TTAdNative adNative;

    private Activity hostActivity;
    private TTRewardVideoAd rewardVideoAd;

    /**
     * When true, the ad is shown from onRewardVideoCached; when false, it is shown from
     * onRewardVideoAdLoad. Each path checks this flag, so only one of them shows the ad.
     */
    private boolean showOnCache = false;

    public void loadRewardVideo(Activity activity, String codeId,
                                boolean showOnCache,
                                EventRecord adInfo,
                                AdCallback callback) {
        hostActivity = activity;
        this.callback = callback;
        this.showOnCache = showOnCache;

        adNative = AdSdkManager.getInstance().createAdNative(hostActivity);

        this.adInfo = adInfo;

        requestRewardVideo(codeId, TTAdConstant.VERTICAL);
    }

    /**
     * Set on the first onDownloadActive and cleared by onIdle, so the repeated progress callbacks
     * emit the downloading message once per download run.
     */
    private boolean downloading = false;


    private void requestRewardVideo(String codeId, int orientation) {

        Map extra = new HashMap<>();

        String key = "YOUR_SIGN_KEY";
        String transId = "123456";

        String sign = MD5Utils.md5(key + ":" + transId);

        extra.put("sign", sign);
        extra.put("trans_id", transId);

        JsonUtils.toJson(extra);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(orientation)
                .build();
        //请求广告
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // The error goes only to onEvent, which is a no-op unless overridden, so it is not
                // logged. The caller still gets onClose so it can continue.
                onEvent(message);
                if (callback != null) {
                    callback.onClose();
                }
            }

            //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，会有效减少视频播放卡顿问题。
            @Override
            public void onRewardVideoCached() {
                // Uses the ad stored by onRewardVideoAdLoad. Clearing the reference afterwards
                // leaves no handle to an ad that has already been shown.
                if (showOnCache) {
                    rewardVideoAd.showRewardVideoAd(hostActivity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    rewardVideoAd = null;
                }
            }

            //视频广告素材加载到内存的回调
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                onEvent("rewardVideoAd loaded");
                rewardVideoAd = ad;
                // This listener is attached before the ad is shown on either path, so show, click,
                // close and completion events are all received.
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        onEvent("rewardVideoAd show");

                        reportRewardExposure();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        onEvent("rewardVideoAd bar click");

                        reportRewardClick();
                    }

                    @Override
                    public void onAdClose() {
                        // Close and completion are logged at info level instead of going through
                        // onEvent, then forwarded to the caller.
                        LogUtil.info("rewardVideoAd close");
                        if (callback != null) {
                            callback.onClose();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtil.info("rewardVideoAd complete");
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }

                    @Override
                    public void onVideoError() {
                        onEvent("rewardVideoAd error");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        // The reward verification result is only logged and does not change which
                        // callback method the caller receives.
                        LogUtil.info("verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);
                    }

                    @Override
                    public void onSkippedVideo() {
                        onEvent("rewardVideoAd has onSkippedVideo");
                    }
                });


                // These callbacks only report status text through onEvent; apart from the
                // downloading flag, they change no state.
                rewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        downloading = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!downloading) {
                            downloading = true;
                            onEvent("下载中，点击下载区域暂停");
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        onEvent("下载暂停，点击下载区域继续");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        onEvent("下载失败，点击下载区域重新下载");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        onEvent("下载完成，点击下载区域重新下载");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        onEvent("安装完成，点击下载区域打开");
                    }
                });

                // Shows the ad immediately for callers that did not ask to wait for caching; the
                // cache callback then skips showing because the flag is false.
                if (!showOnCache) {
                    rewardVideoAd.showRewardVideoAd(hostActivity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    rewardVideoAd = null;
                }
            }
        });
    }
}
