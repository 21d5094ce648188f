// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk) TTNativeAd: only the members this app uses.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface TTNativeAd {
    String getTitle();

    String getDescription();

    String getSource();

    TTImage getIcon();

    List<TTImage> getImageList();

    Bitmap getAdLogo();

    int getImageMode();

    int getInteractionType();

    void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                    AdInteractionListener listener);

    void setActivityForDownloadApp(Activity activity);

    void setDownloadListener(TTAppDownloadListener listener);

    DownloadStatusController getDownloadStatusController();

    interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
