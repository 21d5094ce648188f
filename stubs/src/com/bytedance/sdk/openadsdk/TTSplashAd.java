// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk) TTSplashAd: only the members this app uses.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTSplashAd {
    View getSplashView();

    int getInteractionType();

    void setDownloadListener(TTAppDownloadListener listener);

    void setSplashInteractionListener(AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
