/*
 * A NewRewardDialog variant whose unlocked keep-on button reads "更多赚钱任务". Its boosted-claim
 * follow-up is MoreTaskDialog instead of ContinueDrawDialog.
 */
package com.bramefen.dialog;

import android.app.Activity;

import com.ch.base.net.BaseCallback;
import com.bramefen.tracking.AdEventSet;

public class MoreTaskRewardDialog extends NewRewardDialog{
    public MoreTaskRewardDialog(Activity activity, int award, String actionTag, String adId, String adKey, String doubleAdId, AdEventSet rewardInfo, BaseCallback callback) {
        super(activity, award, actionTag, adId, adKey, doubleAdId, rewardInfo, callback);
    }

    @Override
    public void enableKeepOn(){
        // The parent call makes the button clickable. The label it sets is then overwritten, so
        // buttonText has no effect here.
        super.enableKeepOn();
        keepOnText.setText("更多赚钱任务");
    }

    @Override
    public void showDoubleReward(int times) {
        int award = baseAward * times;
        new MoreTaskDialog(activity, award, doubleAdId, rewardInfo.popupDoubleAd,  new BaseCallback() {
            @Override
            public void onData(Object data) {
                if (callback != null) {
                    callback.onData(null);
                }
            }
        }).show();
    }

}
