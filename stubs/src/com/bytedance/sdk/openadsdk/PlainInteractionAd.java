// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): its interstitial ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * An interstitial: a dialog holding the creative in the slot's proportions and a close mark.
 */
final class PlainInteractionAd extends PlainAd implements TTInteractionAd {
    private AdInteractionListener listener;

    PlainInteractionAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    @Override
    public void showInteractionAd(Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int width = activity.getResources().getDisplayMetrics().widthPixels * 4 / 5;
        int height = width * Math.max(1, slot.getImgAcceptedHeight()) / Math.max(1, slot.getImgAcceptedWidth());
        FrameLayout view = creativeView(activity, width, height);
        TextView close = label(activity, "×");
        view.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked();
                }
                onAdTapped();
            }
        });
        dialog.setContentView(view);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                if (listener != null) {
                    listener.onAdShow();
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (listener != null) {
                    listener.onAdDismiss();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }
}
