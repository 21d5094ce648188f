/*
 * Loads one banner ad for a code id and shows it in a container, creating its own TTAdNative from
 * the Activity through AdSdkManager instead of taking one from the caller. The load is
 * asynchronous. On error the container is cleared. On success it is emptied and given the banner
 * view, which carries click and show toasts, download-state toasts and a dislike icon whose chosen
 * reason removes the banner.
 */
package com.bramefen.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTBannerAd;

import com.ch.admodel.manager.AdSdkManager;
import com.ch.admodel.utils.AdToastUtils;

public class BannerAdLoader extends AdBase2{
    /**
     * Requests a single 600 by 90 banner with deep links allowed. The call returns before the load
     * completes, and a null ad or null banner view leaves the container untouched.
     */
    public static void showBannerAd(Activity activity, ViewGroup bannerContainer, String codeId) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 90)
                .setAdCount(1)
                .build();
        // A new TTAdNative is created on every call, so repeated calls share no instance.
        TTAdNative ttAdNative = AdSdkManager.getInstance().createAdNative(activity);
        ttAdNative.loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {
            @Override
            public void onError(int code, String message) {
                AdToastUtils.show(activity, "load error : " + code + ", " + message);
                // Clearing on error removes any banner from an earlier call, so a failed reload
                // leaves the container empty.
                bannerContainer.removeAllViews();
            }

            @Override
            public void onBannerAdLoad(TTBannerAd ad) {
                if (ad == null) {
                    return;
                }

                View bannerView = ad.getBannerView();
                if (bannerView == null) {
                    return;
                }
                //设置轮播的时间间隔
                ad.setSlideIntervalTime(30 * 1000);
                // The slide interval set just above is 30 * 1000 = 30000. Emptying before addView
                // keeps a single banner in the container across repeated calls.
                bannerContainer.removeAllViews();
                bannerContainer.addView(bannerView);
                ad.setBannerInteractionListener(new TTBannerAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        AdToastUtils.show(activity, "广告被点击");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        AdToastUtils.show(activity, "广告展示");
                    }
                });
                // Each download state shows a long toast saying what tapping the image does next;
                // for example, a paused download means a tap resumes it.
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        AdToastUtils.show(activity, "点击图片开始下载", Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        AdToastUtils.show(activity, "下载中，点击图片暂停", Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        AdToastUtils.show(activity, "下载暂停，点击图片继续", Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        AdToastUtils.show(activity, "下载失败，点击图片重新下载", Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        AdToastUtils.show(activity, "安装完成，点击图片打开", Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        AdToastUtils.show(activity, "点击图片安装", Toast.LENGTH_LONG);
                    }
                });

                //设置dislike弹窗
                ad.setShowDislikeIcon(new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value) {
                        AdToastUtils.show(activity, "点击 " + value);
                        //用户选择不喜欢原因后，移除广告展示
                        bannerContainer.removeAllViews();
                    }

                    // Cancelling the dislike dialog keeps the banner in place.
                    @Override
                    public void onCancel() {
                        AdToastUtils.show(activity, "点击取消 ");
                    }
                });
            }
        });
    }

    /**
     * Single-method view callback with the same shape as AdLoader.ViewConsumer.
     */
    public interface ViewConsumer {
        void accept(View view);
    }

}
