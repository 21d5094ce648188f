// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk) TTFeedAd: only the members this app uses.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTFeedAd extends TTNativeAd {
    /** The video view of a video ad (image mode 5); null for the other modes. */
    View getAdView();

    void setVideoAdListener(VideoAdListener listener);

    interface VideoAdListener {
        void onVideoLoad(TTFeedAd ad);

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay(TTFeedAd ad);

        void onVideoAdPaused(TTFeedAd ad);

        void onVideoAdContinuePlay(TTFeedAd ad);

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete(TTFeedAd ad);
    }
}
