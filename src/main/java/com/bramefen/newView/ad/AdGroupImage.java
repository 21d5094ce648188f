/*
 * Shows a three-image feed ad. After the base binding, the first three images of the ad's image
 * list are loaded into three image views.
 */
package com.bramefen.newView.ad;

import android.content.Context;
import android.widget.ImageView;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.lee.orange.record.books.R;

import lch.com.imageloader.glide.ProgressGlideLoader;

/**
 * 三张图
 */
public class AdGroupImage extends AdBase {
    /**
     * The three views are bound in order, image1 to image3, and match list positions 0 to 2.
     */
    @BindView(R.id.iv_listitem_image1)
    ImageView mGroupImage1;
    @BindView(R.id.iv_listitem_image2)
    ImageView mGroupImage2;
    @BindView(R.id.iv_listitem_image3)
    ImageView mGroupImage3;

    public AdGroupImage(Context context, int layoutResId) {
        super(context, layoutResId);
    }
    @Override
    public void setData(TTFeedAd ad) {
        super.setData(ad);

        // At least three entries are needed: with two, none of the three views is loaded. Entries
        // past the third are ignored.
        if (ad.getImageList() != null && ad.getImageList().size() >= 3) {
            //3张图
            final TTImage image1 = ad.getImageList().get(0);
            final TTImage image2 = ad.getImageList().get(1);
            final TTImage image3 = ad.getImageList().get(2);
            // Each image is checked on its own, so one invalid entry leaves only its own view
            // unchanged.
            if (image1 != null && image1.isValid()) {
                ProgressGlideLoader.load(mGroupImage1, (Object) image1.getImageUrl());
            }
            if (image2 != null && image2.isValid()) {
                ProgressGlideLoader.load(mGroupImage2, (Object) image2.getImageUrl());
            }
            if (image3 != null && image3.isValid()) {
                ProgressGlideLoader.load(mGroupImage3, (Object) image3.getImageUrl());
            }
        }
    }
}
