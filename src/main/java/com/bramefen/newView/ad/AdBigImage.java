/*
 * Shows a big-image feed ad. The base binding runs first, then the first entry of the ad's image
 * list is loaded into the large image view. A missing or empty list, or an invalid first image,
 * leaves that view unchanged.
 */
package com.bramefen.newView.ad;

import android.content.Context;
import android.widget.ImageView;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.ch.base.utils.log.LogUtil;
import com.lee.orange.record.books.R;

import lch.com.imageloader.glide.ProgressGlideLoader;

/**
 * 大图
 */
public class AdBigImage extends AdBase {
    /**
     * This field is filled by AdBigImage_ViewBinding during the superclass constructor, so every
     * layout used here must contain this id.
     */
    @BindView(R.id.iv_listitem_image)
    ImageView mLargeImage;

    public AdBigImage(Context context, int layoutResId) {
        super(context, layoutResId);
    }


    @Override
    public void setData(TTFeedAd ad) {
        super.setData(ad);
        if (ad.getImageList() != null && !ad.getImageList().isEmpty()) {
            //大广告
            final TTImage image = ad.getImageList().get(0);
            if (image != null && image.isValid()) {
                LogUtil.info("大图getImageUrl:" + image.getImageUrl());
                ProgressGlideLoader.load(mLargeImage, (Object) image.getImageUrl());
            }
        }
    }
}
