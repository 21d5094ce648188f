/*
 * Shows a feed ad inside a red-bag dialog layout and handles only big-image ads. The caller
 * supplies, through setViews, the extra views that the image view registers as click targets. The
 * other four factories return null, so non-image ads leave the dialog's ad area empty.
 */
package com.bramefen.newView.ad.adview;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bramefen.newView.ad.AdBigImage;
import com.lee.orange.record.books.R;

import java.util.ArrayList;

public class AdRedBagDialogView extends AdBaseView {

    /**
     * Null until setViews is called, and in that case the image view receives null click views.
     */
    ArrayList<View> views;

    public AdRedBagDialogView(Context context) {
        super(context);
    }

    @Override
    public View createBigImageView(TTFeedAd data) {
        AdBigImage adLargeImage = new AdBigImage(mContext, R.layout.ad_red_bad_dialog_view);
        adLargeImage.setClickViews(views);
        adLargeImage.setData(data);
        return adLargeImage;
    }

    /**
     * Must run before the ad load completes, because createBigImageView reads the list only when
     * the view is built.
     */
    public void setViews(ArrayList<View> views) {
        this.views = views;
    }

    @Override
    public View createSmallImageView(TTFeedAd data) {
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
