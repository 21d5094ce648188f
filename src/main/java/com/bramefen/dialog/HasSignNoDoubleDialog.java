/*
 * Same as HasSignDialog, but the double label is hidden and the maximum multiplier is 1. The video
 * path therefore claims the plain award, and the callback fires without a follow-up dialog.
 */
package com.bramefen.dialog;

import android.app.Activity;
import android.view.View;

import com.ch.base.net.BaseCallback;
import com.bramefen.tracking.AdEventSet;

public class HasSignNoDoubleDialog extends HasSignDialog{


    public HasSignNoDoubleDialog(Activity activity, int award, String actionTag, String adId, String adKey, String doubleAdId, AdEventSet rewardInfo, BaseCallback callback) {
        super(activity, award, actionTag, adId, adKey, doubleAdId, rewardInfo, callback);
    }


    @Override
    public View findDoubleView(View view){
        View doubleView = super.findDoubleView(view);
        if (doubleView != null) {
            doubleView.setVisibility(View.GONE);
        }
        // The view is still returned, so createView passes it to playAnimation even though it is
        // hidden.
        return doubleView;
    }

    @Override
    public int getMaxMultiplier(){
        return 1;
    }
}
