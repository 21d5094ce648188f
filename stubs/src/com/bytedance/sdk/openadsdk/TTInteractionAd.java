// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk) TTInteractionAd: only the members this app uses.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTInteractionAd {
    void showInteractionAd(Activity activity);

    int getInteractionType();

    void setDownloadListener(TTAppDownloadListener listener);

    void setAdInteractionListener(AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdDismiss();
    }
}
