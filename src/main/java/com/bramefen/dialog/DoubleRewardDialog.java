/*
 * Builds the standard reward popup: an ad, the award, a keep-on button that stays locked during a
 * short countdown, and an optional double button that starts the rewarded-video path in
 * BaseRewardDialog. The layout, ad view, double view and unlock behavior can all be overridden.
 * Subclasses override them to produce the sign-in, new-style and more-task variants.
 */
package com.bramefen.dialog;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ch.base.net.BaseCallback;
import com.bramefen.manager.StartUpManager;
import com.bramefen.newView.ad.adview.Ad260x216;
import com.bramefen.newView.ad.adview.AdBaseView;
import com.bramefen.tracking.AdEventSet;
import com.lee.orange.record.books.R;

public class DoubleRewardDialog extends BaseRewardDialog{
    public String adId;
    public TextView keepOnText;
    /**
     * When true, hides the double row even if the startup switch is on.
     */
    public boolean  hideDouble;
    /**
     * Optional label for the unlocked keep-on button; if it is null or empty, "继续抽奖" is used.
     */
    public String buttonText;
    public DoubleRewardDialog(Activity activity, int award, String actionTag, String adId, String adKey, String doubleAdId, AdEventSet rewardInfo, BaseCallback callback) {
        super(activity, award, actionTag, adKey, doubleAdId, rewardInfo, callback);
        // adId is set before init because createView calls createAdView, which loads it.
        this.adId = adId;
        init();
    }

    public DoubleRewardDialog(Activity activity, int award, String actionTag, String adId, String adKey, String doubleAdId, AdEventSet rewardInfo, boolean hideDouble,  BaseCallback callback) {
        super(activity, award, actionTag, adKey, doubleAdId, rewardInfo, callback);
        this.adId = adId;
        // hideDouble must be set before init, since createView reads it to decide whether to show
        // the double row.
        this.hideDouble = hideDouble;
        init();
    }

    public int getLayoutId(){
        return R.layout.get_reward_dialog;
    }
    /**
     * Overridable. createView applies the tracker to whatever view this returns.
     */
    public AdBaseView createAdView(){
        Ad260x216 adView = new Ad260x216(activity);
        adView.loadAds(adId, 1);
        return adView;
    }
    /**
     * Called when the countdown ends. It restores a label and makes the button clickable so that
     * onGetClickListener can fire.
     */
    public void enableKeepOn(){
        if (!TextUtils.isEmpty(buttonText)) {
            keepOnText.setText(buttonText);
        }else{
            keepOnText.setText("继续抽奖");
        }
        keepOnText.setClickable(true);
    }

    @Override
    public View createView(){
        View view = inflateView(getLayoutId());
        LinearLayout container = view.findViewById(R.id.ad_container);
        AdBaseView adView = createAdView();
        if (adView != null) {
            // The tracker is set here rather than in createAdView, so overrides of createAdView
            // still get the popupAd record.
            if (rewardInfo != null && rewardInfo.popupAd != null) {
                adView.setAdTrckerInfo(rewardInfo.popupAd);
            }
            container.addView(adView);
            StartUpManager.getInstance().bindVisibility(container);
        }else{
            container.setVisibility(View.GONE);
        }
        TextView awardTv = view.findViewById(R.id.award_tv);
        awardTv.setText("+" + baseAward);
        keepOnText = view.findViewById(R.id.btn_keep_on);
        if (keepOnText != null) {
            keepOnText.setOnClickListener(onGetClickListener);
            // setOnClickListener makes the view clickable, so clickability is turned off
            // afterwards to lock the button until enableKeepOn runs.
            keepOnText.setClickable(false);
        }
        View doubleLayout = view.findViewById(R.id.btn_double_ll);
        if (doubleLayout != null) {
            // Both conditions are needed. With the switch off or hideDouble true, the row is GONE
            // and only keep-on remains.
            if (StartUpManager.getInstance().isSwitch100On() && !hideDouble) {
                doubleLayout.setVisibility(View.VISIBLE);
            } else {
                doubleLayout.setVisibility(View.GONE);
            }
        }
        View doubleButton = view.findViewById(R.id.btn_double);
        doubleButton.setOnClickListener(onDoubleClickListener);
        View doubleView = findDoubleView(view);
        if (doubleView != null) {
            playAnimation(doubleView);
        }
        // 2900 ms with 1000 ms ticks: millisUntilFinished/1000 + 1 rounds up, giving "3 s", "2 s", "1 s", then
        // enableKeepOn.
        final CountDownTimer timer = new CountDownTimer(2900,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                keepOnText.setText((millisUntilFinished/1000) + 1 + " s");
            }

            @Override
            public void onFinish() {
                enableKeepOn();
            }
        };
        timer.start();
        return view;
    }
    public View findDoubleView(View view){
        return view.findViewById(R.id.double_tv);
    }

    @Override
    public int getMaxMultiplier(){
        return 3;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }
}
