// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): its splash ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A full-size splash with a skip mark that counts down from SHOW_SECONDS once the view is shown;
 * the count running out reports time over, a tap on the mark reports skip.
 */
final class PlainSplashAd extends PlainAd implements TTSplashAd {
    private static final int SHOW_SECONDS = 3;

    private FrameLayout splashView;
    private AdInteractionListener listener;
    private boolean finished;

    PlainSplashAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    @Override
    public View getSplashView() {
        if (splashView == null) {
            splashView = creativeView(context, 0, 0);
            final TextView skip = label(context, "跳过 " + SHOW_SECONDS);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
            lp.topMargin = dp(context, 24);
            lp.rightMargin = dp(context, 16);
            splashView.addView(skip, lp);
            final Runnable tick = new Runnable() {
                int left = SHOW_SECONDS;

                @Override
                public void run() {
                    if (finished) {
                        return;
                    }
                    left--;
                    skip.setText("跳过 " + left);
                    if (left > 0) {
                        main.postDelayed(this, 1000);
                    } else {
                        finished = true;
                        if (listener != null) {
                            listener.onAdTimeOver();
                        }
                    }
                }
            };
            skip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (finished) {
                        return;
                    }
                    finished = true;
                    main.removeCallbacks(tick);
                    if (listener != null) {
                        listener.onAdSkip();
                    }
                }
            });
            splashView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAdClicked(v, interactionType);
                    }
                    onAdTapped();
                }
            });
            splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    main.removeCallbacks(tick);
                }
            });
            whenShown(splashView, new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onAdShow(splashView, interactionType);
                    }
                    main.postDelayed(tick, 1000);
                }
            });
        }
        return splashView;
    }

    @Override
    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }
}
