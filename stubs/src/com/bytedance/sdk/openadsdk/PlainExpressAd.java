// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): its template (express) ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

/**
 * A template ad rendered as a view of the slot's express size in dp (0 fills the parent's width,
 * and the height then follows the slot's image proportions).
 */
final class PlainExpressAd extends PlainAd implements TTNativeExpressAd {
    private ExpressAdInteractionListener listener;

    PlainExpressAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    @Override
    public void render() {
        float density = context.getResources().getDisplayMetrics().density;
        float widthDp = slot.getExpressViewAcceptedWidth();
        if (widthDp <= 0) {
            widthDp = context.getResources().getDisplayMetrics().widthPixels / density;
        }
        float heightDp = slot.getExpressViewAcceptedHeight();
        if (heightDp <= 0) {
            heightDp = widthDp * Math.max(1, slot.getImgAcceptedHeight()) / Math.max(1, slot.getImgAcceptedWidth());
        }
        final float width = widthDp;
        final float height = heightDp;
        final View view = creativeView(context, Math.round(width * density), Math.round(height * density));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(v, interactionType);
                }
                onAdTapped();
            }
        });
        whenShown(view, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdShow(view, interactionType);
                }
            }
        });
        // Rendering here always succeeds, reported on the next main-thread turn; onRenderFail is
        // never called, unlike the SDK, which can fail a template render.
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRenderSuccess(view, width, height);
                }
            }
        });
    }

    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }
}
