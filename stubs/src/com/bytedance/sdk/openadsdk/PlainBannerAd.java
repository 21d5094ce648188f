// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): its banner ad.
package com.bytedance.sdk.openadsdk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A banner as wide as the screen in the slot's proportions. Taps and the first showing are reported;
 * with a dislike callback it carries a close mark that asks why the user dislikes it.
 */
final class PlainBannerAd extends PlainAd implements TTBannerAd {
    /**
     * Fixed reasons, where the SDK's dislike dialog lists the reasons that come with the ad.
     */
    private static final String[] DISLIKE_REASONS = {"不感兴趣", "重复出现", "内容质量差"};

    private FrameLayout bannerView;
    private AdInteractionListener listener;

    PlainBannerAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    @Override
    public View getBannerView() {
        if (bannerView == null) {
            int width = context.getResources().getDisplayMetrics().widthPixels;
            int height = width * Math.max(1, slot.getImgAcceptedHeight()) / Math.max(1, slot.getImgAcceptedWidth());
            bannerView = creativeView(context, 0, height);
            bannerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAdClicked(v, interactionType);
                    }
                    onAdTapped();
                }
            });
            whenShown(bannerView, new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onAdShow(bannerView, interactionType);
                    }
                }
            });
        }
        return bannerView;
    }

    /** This banner holds a single creative, so there is nothing to slide to. */
    @Override
    public void setSlideIntervalTime(int intervalMs) {
    }

    @Override
    public void setShowDislikeIcon(final TTAdDislike.DislikeInteractionCallback callback) {
        FrameLayout banner = (FrameLayout) getBannerView();
        TextView close = label(banner.getContext(), "×");
        banner.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(v.getContext())
                        .setItems(DISLIKE_REASONS, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (callback != null) {
                                    callback.onSelected(which, DISLIKE_REASONS[which]);
                                }
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                if (callback != null) {
                                    callback.onCancel();
                                }
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public void setBannerInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }
}
