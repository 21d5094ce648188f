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

    private static boolean refused(AdSlot adSlot) {
        return adSlot.getCodeId() == null || adSlot.getCodeId().isEmpty();
    }

    private static int count(AdSlot adSlot) {
        return Math.max(1, adSlot.getAdCount());
    }

    @Override
    public void loadFeedAd(final AdSlot adSlot, final FeedAdListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (refused(adSlot)) {
                    listener.onError(CODE_ID_ERROR, CODE_ID_MESSAGE);
                    return;
                }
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
        main.post(new Runnable() {
            @Override
            public void run() {
                if (refused(adSlot)) {
                    listener.onError(CODE_ID_ERROR, CODE_ID_MESSAGE);
                    return;
                }
                listener.onBannerAdLoad(new PlainBannerAd(context, adSlot));
            }
        });
    }

    @Override
    public void loadInteractionAd(final AdSlot adSlot, final InteractionAdListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (refused(adSlot)) {
                    listener.onError(CODE_ID_ERROR, CODE_ID_MESSAGE);
                    return;
                }
                listener.onInteractionAdLoad(new PlainInteractionAd(context, adSlot));
            }
        });
    }

    /** The ad is made at once, so the timeout never runs out. */
    @Override
    public void loadSplashAd(final AdSlot adSlot, final SplashAdListener listener, int timeoutMs) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (refused(adSlot)) {
                    listener.onError(CODE_ID_ERROR, CODE_ID_MESSAGE);
                    return;
                }
                listener.onSplashAdLoad(new PlainSplashAd(context, adSlot));
            }
        });
    }

    @Override
    public void loadRewardVideoAd(final AdSlot adSlot, final RewardVideoAdListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (refused(adSlot)) {
                    listener.onError(CODE_ID_ERROR, CODE_ID_MESSAGE);
                    return;
                }
                listener.onRewardVideoAdLoad(new PlainVideoAd(context, adSlot));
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
        main.post(new Runnable() {
            @Override
            public void run() {
                if (refused(adSlot)) {
                    listener.onError(CODE_ID_ERROR, CODE_ID_MESSAGE);
                    return;
                }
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
        main.post(new Runnable() {
            @Override
            public void run() {
                if (refused(adSlot)) {
                    listener.onError(CODE_ID_ERROR, CODE_ID_MESSAGE);
                    return;
                }
                List<TTNativeExpressAd> ads = new ArrayList<>();
                for (int i = 0; i < count(adSlot); i++) {
                    ads.add(new PlainExpressAd(context, adSlot));
                }
                listener.onNativeExpressAdLoad(ads);
            }
        });
    }
}
