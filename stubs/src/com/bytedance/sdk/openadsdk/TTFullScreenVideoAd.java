// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk) TTFullScreenVideoAd: only the members this app uses.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTFullScreenVideoAd {
    void showFullScreenVideoAd(Activity activity);

    void setDownloadListener(TTAppDownloadListener listener);

    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
