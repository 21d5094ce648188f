/*
 * Shows a dimmed, non-cancelable popup with an ad and the award as "+N". The double button is
 * relabeled as the only way to continue: it fires the callback with null and then dismisses.
 * NewRewardDialog opens this popup as the follow-up after a boosted claim.
 */
package com.bramefen.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ch.base.net.BaseCallback;
import com.bramefen.manager.StartUpManager;
import com.bramefen.newView.ad.adview.AdRewarDialog;
import com.bramefen.tracking.EventRecord;
import com.lee.orange.record.books.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class ContinueDrawDialog  extends BaseDialog{
    String adId;
    BaseCallback callback;
    int baseAward;
    EventRecord trackerInfo;
    public ContinueDrawDialog(Activity activity, int baseAward, String adId, EventRecord trackerInfo, BaseCallback callback ) {
        super(activity, R.style.DialogTheme);
        this.baseAward = baseAward;
        this.adId = adId;
        this.trackerInfo = trackerInfo;
        this.callback = callback;
        setCancelable(false);
        init();
    }
    @Override
    public float getDimAmount(){
        // A value of 0.8 makes applyDimAmount add FLAG_DIM_BEHIND at 80 percent dim.
        return 0.8f;
    }

    /**
     * Overridable; starts loading the ad with adId and returns the view.
     */
    public View createAdView(){
        AdRewarDialog adRewarDialog = new AdRewarDialog(activity);
        if (trackerInfo != null) {
            adRewarDialog.setAdTrckerInfo(trackerInfo);
        }
        adRewarDialog.loadAds(adId, 1);
        return adRewarDialog;
    }

    @Override
    public View createView(){
        View view = inflateView(R.layout.get_reward_dialog_new);
        LinearLayout container = view.findViewById(R.id.ad_container);
        View adView = createAdView();
        // If an overriding createAdView returns null, the empty container is hidden.
        if (adView != null) {
            container.addView(adView);
            StartUpManager.getInstance().bindVisibility(container);
        }else{
            container.setVisibility(View.GONE);
        }
        TextView awardTv = view.findViewById(R.id.award_tv);
        awardTv.setText("+" + baseAward);

        View keepButton = view.findViewById(R.id.btn_keep_on);
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift while
        // the button is unusable.
        keepButton.setVisibility(View.INVISIBLE);

        View doubleView = view.findViewById(R.id.double_tv);
        doubleView.setVisibility(View.GONE);
        QMUIRoundButton doubleButton = view.findViewById(R.id.btn_double);
        // The double button is reused as the continue button; MoreTaskDialog relabels it after
        // this method returns.
        doubleButton.setText("继续抽奖");
        doubleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onData(null);
                }
                dismiss();
            }
        });
        return view;
    }
}
