// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): its TTAdNative.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers every request with plain ads made from the slot, one per requested count, delivered on
 * the main thread after the call returns. A slot without a code id is refused with an error, as
 * the SDK refuses an unknown code id.
 */
final class PlainAdNative implements TTAdNative {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    PlainAdNative(Context context) {
        this.context = context;
    }

    private static final int CODE_ID_ERROR = 40006;
    private static final String CODE_ID_MESSAGE = "代码位 id 无效";

    private static int count(AdSlot adSlot) {
        return Math.max(1, adSlot.getAdCount());
    }

    /** Runs the load on the main thread after the call returns, or refuses a slot without a code id. */
    private void answer(final AdSlot adSlot, final ErrorListener listener, final Runnable load) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (adSlot.getCodeId() == null || adSlot.getCodeId().isEmpty()) {
                    listener.onError(CODE_ID_ERROR, CODE_ID_MESSAGE);
                } else {
                    load.run();
                }
            }
        });
    }

    @Override
    public void loadFeedAd(final AdSlot adSlot, final FeedAdListener listener) {
        answer(adSlot, listener, new Runnable() {
            @Override
            public void run() {
                List<TTFeedAd> ads = new ArrayList<>();
                for (int i = 0; i < count(adSlot); i++) {
                    ads.add(new PlainFeedAd(context, adSlot));
                }
                listener.onFeedAdLoad(ads);
            }
        });
    }

    @Override
    public void loadBannerAd(final AdSlot adSlot, final BannerAdListener listener) {
        answer(adSlot, listener, new Runnable() {
            @Override
            public void run() {
                listener.onBannerAdLoad(new PlainBannerAd(context, adSlot));
            }
        });
    }

    @Override
    public void loadInteractionAd(final AdSlot adSlot, final InteractionAdListener listener) {
        answer(adSlot, listener, new Runnable() {
            @Override
            public void run() {
                listener.onInteractionAdLoad(new PlainInteractionAd(context, adSlot));
            }
        });
    }

    /** The ad is made at once, so the timeout never runs out. */
    @Override
    public void loadSplashAd(final AdSlot adSlot, final SplashAdListener listener, int timeoutMs) {
        answer(adSlot, listener, new Runnable() {
            @Override
            public void run() {
                listener.onSplashAdLoad(new PlainSplashAd(context, adSlot));
            }
        });
    }

    @Override
    public void loadRewardVideoAd(final AdSlot adSlot, final RewardVideoAdListener listener) {
        answer(adSlot, listener, new Runnable() {
            @Override
            public void run() {
                listener.onRewardVideoAdLoad(new PlainVideoAd(context, adSlot));
                // The cached callback always follows on the next main-thread turn, where the SDK
                // sends it only once the video has been downloaded.
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onRewardVideoCached();
                    }
                });
            }
        });
    }

    @Override
    public void loadFullScreenVideoAd(final AdSlot adSlot, final FullScreenVideoAdListener listener) {
        answer(adSlot, listener, new Runnable() {
            @Override
            public void run() {
                listener.onFullScreenVideoAdLoad(new PlainVideoAd(context, adSlot));
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFullScreenVideoCached();
                    }
                });
            }
        });
    }

    @Override
    public void loadNativeExpressAd(final AdSlot adSlot, final NativeExpressAdListener listener) {
        answer(adSlot, listener, new Runnable() {
            @Override
            public void run() {
                List<TTNativeExpressAd> ads = new ArrayList<>();
                for (int i = 0; i < count(adSlot); i++) {
                    ads.add(new PlainExpressAd(context, adSlot));
                }
                listener.onNativeExpressAdLoad(ads);
            }
        });
    }
}
