/*
 * Builds the 330x260 ad views for the big-image and big-video factories and returns null from the
 * other three. The image view uses a 330x260 layout. The video view inflates the same 300x250
 * video layout that Ad300x250 uses, so that layout sets its size.
 */
package com.bramefen.newView.ad.adview;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bramefen.newView.ad.AdBigImage;
import com.bramefen.newView.ad.AdBigVideo;
import com.lee.orange.record.books.R;

public class Ad330x260 extends AdBaseView {
    public Ad330x260(Context context) {
        super(context);
    }

    @Override
    public View createBigImageView(TTFeedAd data) {
        AdBigImage adLargeImage = new AdBigImage(mContext, R.layout.ad_large_pic_330x260);
        adLargeImage.setData(data);
        return adLargeImage;
    }

    @Override
    public View createSmallImageView(TTFeedAd data) {
        return null;
    }

    @Override
    public View createBigVideoView(TTFeedAd data) {
        // The layout id is the 300x250 video layout, so any change to that layout also affects
        // this view.
        AdBigVideo adLargeVideo = new AdBigVideo(mContext, R.layout.ad_large_video_300x250);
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
