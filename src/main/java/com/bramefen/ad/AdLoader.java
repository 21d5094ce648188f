/*
 * Requests ads from the ad SDK and puts them on screen: an interaction ad shown over an Activity,
 * a banner placed in a container or handed to a caller's ViewConsumer, and native express ads
 * rendered into a container. Each method builds an AdSlot, starts an asynchronous load, and does
 * its work in the load callback. There it attaches click, show, download and dislike listeners,
 * then shows the ad or adds its view. The static methods use the TTAdNative the caller passes in,
 * while showNativeExpressAd creates its own, and no state is kept between calls. Progress is
 * reported through toasts, or through the inherited onEvent and logMessage on the native express
 * path.
 */
package com.bramefen.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import com.ch.admodel.manager.AdSdkManager;
import com.ch.admodel.utils.AdToastUtils;

import java.util.List;

/**
 * Extends AdBase2 for onEvent and logMessage, which only the instance methods call; the static
 * methods need no instance.
 */
public class AdLoader extends AdBase2{
    /**
     * Loads one interaction ad for codeId, with deep links allowed and a 1000 by 1000 accepted
     * image size, and shows it over activity as soon as it arrives. The method returns before
     * loading finishes, and a load error only produces a toast with the SDK's code and message.
     */
    public static void showInteractionAd(Activity activity, TTAdNative ttAdNative, String codeId) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1000, 1000)
                .build();
        ttAdNative.loadInteractionAd(adSlot, new TTAdNative.InteractionAdListener() {
            @Override
            public void onError(int code, String message) {
                AdToastUtils.show(activity, "code: " + code + "  message: " + message);
            }

            @Override
            public void onInteractionAdLoad(TTInteractionAd ttInteractionAd) {
                AdToastUtils.show(activity, "type:  " + ttInteractionAd.getInteractionType());
                // The interaction listener is attached before showInteractionAd at the end of this
                // callback, so it is in place before the ad is displayed.
                ttInteractionAd.setAdInteractionListener(new TTInteractionAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        Log.d("TT_AD_SDK", "被点击");
                        AdToastUtils.show(activity, "广告被点击");
                    }

                    @Override
                    public void onAdShow() {
                        Log.d("TT_AD_SDK", "被展示");
                        AdToastUtils.show(activity, "广告被展示");
                    }

                    @Override
                    public void onAdDismiss() {
                        Log.d("TT_AD_SDK", "插屏广告消失");
                        AdToastUtils.show(activity, "广告消失");
                    }
                });
                // 下载类广告
                if (ttInteractionAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    // Only ads whose interaction type is download get a download listener. Each
                    // state change logs under the TT_AD_SDK tag and toasts the same text.
                    ttInteractionAd.setDownloadListener(new TTAppDownloadListener() {
                        @Override
                        public void onIdle() {
                            Log.d("TT_AD_SDK", "点击开始下载");
                            AdToastUtils.show(activity, "点击开始下载");
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.d("TT_AD_SDK", "下载中");
                            AdToastUtils.show(activity, "下载中");
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.d("TT_AD_SDK", "下载暂停");
                            AdToastUtils.show(activity, "下载暂停");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.d("TT_AD_SDK", "下载失败");
                            AdToastUtils.show(activity, "下载失败");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            Log.d("TT_AD_SDK", "下载完成");
                            AdToastUtils.show(activity, "下载完成");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            Log.d("TT_AD_SDK", "安装完成");
                            AdToastUtils.show(activity, "安装完成");
                        }
                    });
                }
                // Display is the last step, after every listener has been attached.
                ttInteractionAd.showInteractionAd(activity);
            }
        });
    }

    /**
     * Loads one 600 by 90 banner into bannerContainer and sets its rotation interval to 30 * 1000
     * = 30000. On a load error the container is cleared, so a banner from an earlier call does not
     * stay after a failed reload. A null ad or null banner view returns silently and leaves the
     * container as it was.
     */
    public static void showBannerAd(Activity activity, TTAdNative ttAdNative, ViewGroup bannerContainer, String codeId) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 90)
                .setAdCount(1)
                .build();
        ttAdNative.loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {
            @Override
            public void onError(int code, String message) {
                AdToastUtils.show(activity, "load error : " + code + ", " + message);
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
                // Clearing before addView leaves only this banner in the container when the method
                // runs again on the same container.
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
                // Unlike the interaction ad, the download listener is attached for every banner.
                // Each state shows a long toast telling the user what tapping the image does next.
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

                    // Cancelling the dislike dialog only toasts, and the banner stays in the
                    // container.
                    @Override
                    public void onCancel() {
                        AdToastUtils.show(activity, "点击取消 ");
                    }
                });
            }
        });
    }

    /**
     * Makes the same kind of banner request as showBannerAd, but asks for a 600 by 300 image and
     * hands the banner view to viewCallback instead of owning a container, so the caller decides
     * where it goes. A load error only toasts because there is no container to clear. A null ad or
     * view means viewCallback is not invoked.
     */
    public static void showBannerAdWithCallback(Activity activity, TTAdNative ttAdNative, String codeId, ViewConsumer viewCallback) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 300)
                .setAdCount(1)
                .build();
        ttAdNative.loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {
            @Override
            public void onError(int code, String message) {
                AdToastUtils.show(activity, "load error : " + code + ", " + message);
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
                // viewCallback receives the view before the interaction, download and dislike
                // listeners below are attached.
                viewCallback.accept(bannerView);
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
                    // Choosing a dislike reason only toasts here; unlike showBannerAd, nothing
                    // removes the view that was given to viewCallback.
                    @Override
                    public void onSelected(int position, String value) {
                        AdToastUtils.show(activity, "点击 " + value);
                    }

                    @Override
                    public void onCancel() {
                        AdToastUtils.show(activity, "点击取消 ");
                    }
                });
            }
        });
    }

    /**
     * Callback for showBannerAdWithCallback, which only calls accept with a non-null banner view.
     */
    public interface ViewConsumer {
        void accept(View view);
    }

    /**
     * Loads native express ads for codeId and shows the first one in bannerContainer once it has
     * rendered. A fresh TTAdNative is created from context on every call.
     */
    public void showNativeExpressAd(Context context, String codeId,
                                    int width, int height,
                                    ViewGroup bannerContainer) {
        // Emptying the container before the request makes the previous ad disappear at once, not
        // when the new one renders.
        TTAdNative ttAdNative = AdSdkManager.getInstance().createAdNative(context);
        bannerContainer.removeAllViews();
        //创建广告请求参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(width, height) //期望模板广告view的size
                .setImageAcceptedSize(640, 320)
                .build();
        //请求广告，只展示第一条
        ttAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                onEvent("load error : " + code + ", " + message);
                bannerContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Up to three ads are requested. If none come back, the container stays empty from
                // the earlier clear. If several come back, only the first is used: a list of three
                // binds ads.get(0) and ignores the other two.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);

                // Listeners are bound before render() so that onRenderSuccess, which puts the view
                // into the container, or onRenderFail is received for this render.
                bindExpressAd(ad, bannerContainer);
                ad.render();
            }
        });
    }

    /**
     * Attaches the express listener that moves the rendered view into bannerContainer, and a
     * download listener for download-type ads. It is only called from showNativeExpressAd, before
     * ad.render().
     */
    private void bindExpressAd(TTNativeExpressAd ad, ViewGroup bannerContainer) {
        //设置广告互动监听回调
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                onEvent("广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                onEvent("广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // A render failure only reports the message and code, so the container, emptied
                // before the request, stays empty.
                onEvent("错误" + msg + " code:" + code);
            }

            //模板广告渲染成功
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                onEvent("渲染成功");
                // Clearing first keeps only this rendered view in the container, even if an
                // earlier render had already added one.
                bannerContainer.removeAllViews();
                bannerContainer.addView(view);
            }
        });
        // 下载类广告
        if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            // Here the download states go to logMessage instead of toasts, and only ads of the
            // download interaction type get this listener.
            ad.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onIdle() {
                    logMessage("点击开始下载");
                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    logMessage("下载中，点击暂停");
                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    logMessage("下载暂停，点击继续");
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    logMessage("下载失败，点击重新下载");
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    logMessage("安装完成，点击图片打开");
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    logMessage("点击安装");
                }
            });
        }
    }
}
