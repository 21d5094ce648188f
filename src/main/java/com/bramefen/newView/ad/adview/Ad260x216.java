/*
 * Provides the view for a feed ad whose image mode routes to the big-image factory, inflating the
 * 260x216 big-picture layout and filling it with the ad. Every other factory returns null, so
 * AdBaseView shows nothing for those ads.
 */
package com.bramefen.newView.ad.adview;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bramefen.newView.ad.AdBigImage;
import com.lee.orange.record.books.R;

public class Ad260x216 extends AdBaseView {
    public Ad260x216(Context context) {
        super(context);
    }

    @Override
    public View createBigImageView(TTFeedAd data) {
        AdBigImage adLargeImage = new AdBigImage(mContext, R.layout.ad_large_pic_260x216);
        adLargeImage.setData(data);
        return adLargeImage;
    }

    @Override
    public View createSmallImageView(TTFeedAd data) {
        // A null here leaves the container empty, because the base loader has already called
        // removeAllViews and then skips addView.
        return null;
    }

    @Override
    public View createBigVideoView(TTFeedAd data) {
        return null;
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
