// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk) TTNativeExpressAd: only the members this app uses.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {
    /** Builds the ad's view; the result arrives through onRenderSuccess or onRenderFail. */
    void render();

    int getInteractionType();

    void setDownloadListener(TTAppDownloadListener listener);

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
