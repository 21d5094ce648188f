/*
 * Provides ad views for a reward dialog, with dedicated layouts for big-image and big-video ads.
 * The base class routes the first loaded ad here by image mode. The small, group and vertical
 * factories return null, so those ads show nothing in the dialog.
 */
package com.bramefen.newView.ad.adview;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bramefen.newView.ad.AdBigImage;
import com.bramefen.newView.ad.AdBigVideo;
import com.lee.orange.record.books.R;

public class AdRewarDialog extends AdBaseView {

    public AdRewarDialog(Context context) {
        super(context);
    }

    @Override
    public View createBigImageView(TTFeedAd data) {
        AdBigImage adLargeImage = new AdBigImage(mContext, R.layout.ad_reward_dialog_bigpic);
        adLargeImage.setData(data);
        return adLargeImage;
    }

    @Override
    public View createSmallImageView(TTFeedAd data) {
        return null;
    }

    @Override
    public View createBigVideoView(TTFeedAd data) {
        // The video branch uses a reward-specific layout instead of the shared 300x250 video
        // layout.
        AdBigVideo adLargeVideo = new AdBigVideo(mContext, R.layout.ad_reward_dialog_video);
        adLargeVideo.setData(data);
        return adLargeVideo;
    }

    @Override
    public View createGroupImageView(TTFeedAd data) {
        return null;
    }

    @Override
    public View createVerticalImageView(TTFeedAd data) {
        return null;
    }
}
