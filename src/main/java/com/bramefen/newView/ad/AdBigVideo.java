/*
 * Shows a video feed ad. After the base binding, the ad view supplied by the SDK is placed into
 * the video container.
 */
package com.bramefen.newView.ad;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.lee.orange.record.books.R;

public class AdBigVideo extends AdBase {
    @BindView(R.id.iv_listitem_video)
    FrameLayout mViedoView;

    public AdBigVideo(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public void setData(TTFeedAd ad) {
        super.setData(ad);

        View videoView = ad.getAdView();
        // Only a view with no parent is added, because an Android view can have only one parent.
        // Old content is cleared first. A view still attached elsewhere leaves the container as it
        // was.
        if (null != videoView && videoView.getParent() == null) {
            mViedoView.removeAllViews();
            mViedoView.addView(videoView);
        }
    }
}
