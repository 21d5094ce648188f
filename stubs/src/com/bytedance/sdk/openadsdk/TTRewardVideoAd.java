// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk) TTRewardVideoAd: only the members this app uses.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTRewardVideoAd {
    void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String customScene);

    void setDownloadListener(TTAppDownloadListener listener);

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }
}
