/*
 * Implements all five factories, so any image mode the base class routes (2, 3, 4, 5 or 16)
 * produces a view. Each factory builds a view class matched to the mode with its own layout, then
 * hands it the ad through setData. The base class then attaches tracking info to the result and
 * places it in the container.
 */
package com.bramefen.newView.ad.adview;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bramefen.newView.ad.AdBigImage;
import com.bramefen.newView.ad.AdBigVideo;
import com.bramefen.newView.ad.AdGroupImage;
import com.bramefen.newView.ad.AdSmaillImage;
import com.bramefen.newView.ad.AdVerticalImage;
import com.lee.orange.record.books.R;

public class AdFull extends AdBaseView {
    public AdFull(Context context) {
        super(context);
    }

    @Override
    public View createBigImageView(TTFeedAd data) {
        AdBigImage adLargeImage = new AdBigImage(mContext, R.layout.ad_large_img_my);
        adLargeImage.setData(data);
        return adLargeImage;
    }

    @Override
    public View createSmallImageView(TTFeedAd data) {
        // Mode 2 lands here. This is the only shown subclass that renders small-image ads.
        AdSmaillImage adSmaillImage=new AdSmaillImage(mContext,R.layout.ad_small_img_my);
        adSmaillImage.setData(data);
        return adSmaillImage;
    }

    @Override
    public View createBigVideoView(TTFeedAd data) {
        AdBigVideo adLargeVideo = new AdBigVideo(mContext, R.layout.ad_large_video_my);
        adLargeVideo.setData(data);
        return adLargeVideo;

    }

    @Override
    public View createGroupImageView(TTFeedAd data) {
        // Mode 4 is routed here, and the group layout is shared by no other shown subclass.
        AdGroupImage adGroupImage = new AdGroupImage(mContext, R.layout.ad_group_img);
        adGroupImage.setData(data);
        return adGroupImage;

    }

    @Override
    public View createVerticalImageView(TTFeedAd data) {
        // Mode 16 is routed here. As with the other factories, setData runs after construction so
        // the layout exists before the ad fills it.
        AdVerticalImage adVerticalImage = new AdVerticalImage(mContext, R.layout.ad_vertical_img);
        adVerticalImage.setData(data);
        return adVerticalImage;

    }
}
