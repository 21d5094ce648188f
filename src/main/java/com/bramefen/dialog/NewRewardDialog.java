/*
 * A full-width, dimmed DoubleRewardDialog variant that uses the newer layout and an AdRewarDialog
 * ad view. After a boosted claim it opens ContinueDrawDialog with the multiplied award and relays
 * that dialog's close to callback.
 */
package com.bramefen.dialog;

import android.app.Activity;

import com.ch.base.net.BaseCallback;
import com.bramefen.newView.ad.adview.AdBaseView;
import com.bramefen.newView.ad.adview.AdRewarDialog;
import com.bramefen.tracking.AdEventSet;
import com.lee.orange.record.books.R;

public class NewRewardDialog extends DoubleRewardDialog{
    public NewRewardDialog(Activity activity, int award, String actionTag, String adId, String adKey, String doubleAdId, AdEventSet rewardInfo, BaseCallback callback) {
        super(activity, award, actionTag, adId, adKey, doubleAdId, rewardInfo, callback);
        // This runs after the parent's init has set the content, and it sets the window width to
        // the screen width.
        setFullWidth();
    }

    public NewRewardDialog(Activity activity, int award, String actionTag, String adId, String adKey, String doubleAdId, AdEventSet rewardInfo, boolean hideDouble, BaseCallback callback) {
        super(activity, award, actionTag, adId, adKey, doubleAdId, rewardInfo, hideDouble, callback);
        setFullWidth();
    }

    @Override
    public float getDimAmount(){
        return 0.8f;
    }

    @Override
    public int getLayoutId(){
        return R.layout.get_reward_dialog_new;
    }

    @Override
    public AdBaseView createAdView(){
        // No tracker is set here; DoubleRewardDialog.createView applies rewardInfo.popupAd to the
        // returned view.
        AdRewarDialog adRewarDialog = new AdRewarDialog(activity);
        adRewarDialog.loadAds(adId, 1);
        return adRewarDialog;
    }
    @Override
    public void showDoubleReward(int times) {
        // With a baseAward of 50 and times 3, the follow-up shows "+150".
        int award = baseAward * times;
        new ContinueDrawDialog(activity, award, doubleAdId, rewardInfo.popupDoubleAd,  new BaseCallback() {
            @Override
            public void onData(Object data) {
                if (callback != null) {
                    callback.onData(null);
                }
            }
        }).show();
    }

}
