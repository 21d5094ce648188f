/*
 * Shared logic for reward popups that offer a normal claim and a boosted claim through a rewarded
 * video. The keep-on path submits getMultiplier times the award. The double path plays a video
 * and, on close, submits getMaxMultiplier times the award. submitReward sends the claim to
 * ActivityApi.receiveAward; for a multiplier above 1 it opens showDoubleReward's follow-up dialog
 * instead of firing the callback. Subclasses supply the view and call init.
 */
package com.bramefen.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.ch.base.net.ApiStatus;
import com.ch.base.net.BaseCallback;
import com.ch.base.utils.log.LogUtil;
import com.daimajia.androidanimations.library.YoYo;
import com.bramefen.ad.AdBase2;
import com.bramefen.ad.RewardVideoAdHelper;
import com.bramefen.manager.ActivityApi;
import com.bramefen.tracking.AdEventSet;
import com.bramefen.tracking.EventRecord;
import com.bramefen.tracking.EventReporter;
import com.lee.orange.record.books.R;

public class BaseRewardDialog extends BaseDialog{

    /**
     * The award before any multiplier; showDoubleReward multiplies it for the follow-up dialog.
     */
    public int baseAward;
    public String actionTag;
    public String adKey;
    public String doubleAdId;
    public boolean doubleEnabled;
    public BaseCallback callback;
    /**
     * Must be non-null whenever the double path or showDoubleReward runs, because they read its
     * fields directly.
     */
    public AdEventSet rewardInfo;
    public BaseRewardDialog(Activity activity, int award, String actionTag, String adKey, String doubleAdId, AdEventSet rewardInfo, BaseCallback callback) {
        super(activity, R.style.DialogTheme);
        // Not cancelable, so the dialog closes only through its buttons or a call to dismiss.
        setCancelable(false);
        this.baseAward = award;
        this.actionTag = actionTag;
        this.adKey = adKey;
        this.doubleAdId = doubleAdId;
        this.rewardInfo = rewardInfo;
        this.callback = callback;
    }

    /**
     * Forwarded to ActivityApi.receiveAward as isQuestion. It only counts if set before a button is clicked.
     */
    public void setDoubleEnabled(boolean enabled) {
        this.doubleEnabled = enabled;
    }

    @Override
    public View createView(){
        return null;
    }

    public void playAnimation(View doubleView){
        if (doubleView != null) {
            // Pulses the view every 800 ms with no end. The dismiss listener stops it so the
            // animation does not outlive the dialog. Setting this listener replaces any dismiss
            // listener set earlier on the dialog.
            final YoYo.YoYoString pulse = YoYo.with(new PulseAnimator()).duration(800).repeat(YoYo.INFINITE).playOn(doubleView);
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    pulse.stop();
                }
            });
        }
    }

    View.OnClickListener onGetClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (rewardInfo != null && rewardInfo.continueDrawClick != null) {
                EventRecord eventRecord = rewardInfo.continueDrawClick;
                EventReporter.reportEventObject(eventRecord.eventName, eventRecord.params);
            }
            // The dialog closes before the claim request is sent, so the result reaches the caller
            // only through the callback or the follow-up dialog.
            dismiss();
            int times = getMultiplier();
            submitReward(times, actionTag);
        }
    };
    View.OnClickListener onDoubleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (rewardInfo != null && rewardInfo.doubleDrawClick != null) {
                EventRecord eventRecord = rewardInfo.doubleDrawClick;
                EventReporter.reportEventObject(eventRecord.eventName, eventRecord.params);
            }
            dismiss();
            requestReward();
        }
    };

    public void requestReward(){
        RewardVideoAdHelper rewardHelper = new RewardVideoAdHelper();
        // onComplete is empty, so the boosted claim is sent from onClose alone.
        rewardHelper.loadRewardVideo(activity, adKey, false, rewardInfo.inspireVideoAd, new AdBase2.AdCallback(){
            @Override
            public void onComplete() {

            }

            @Override
            public void onClose() {
                dismiss();
                int times = getMaxMultiplier();
                submitReward(times, actionTag);
            }
        });
    }

    /**
     * The default of 1 makes the keep-on path claim the plain award, and the callback then fires
     * directly.
     */
    public int getMultiplier(){
        return 1;
    }

    /**
     * The default of 3 means that with a baseAward of 10, the double path submits times 3 and
     * showDoubleReward shows "+30".
     */
    public int getMaxMultiplier(){
        return 3;
    }

    /**
     * On success, a multiplier above 1 opens the doubled-award dialog, which delivers the callback
     * later. Otherwise the callback fires at once. onFailure is treated as failure and forwarded.
     */
    public void submitReward(int times, String tag){
        ActivityApi.receiveAward(times, tag, doubleEnabled, new BaseCallback() {
            @Override
            public void onData(Object data) {
                LogUtil.info("获取奖励-成功");
                if (times > 1) {
                    showDoubleReward(times);
                } else {
                    if (callback != null) {
                        callback.onData(null);
                    }
                }
            }

            @Override
            public void onFailure(ApiStatus status) {
                LogUtil.info("获取奖励-失败");
                if (callback != null) {
                    callback.onFailure(status);
                }
            }
        });
    }
    public void showDoubleReward(int times) {
        // With a baseAward of 20 and times 3 this shows 60. The follow-up dialog's close is
        // relayed to callback as null data.
        int award = baseAward * times;
        new AwardAdDialog(activity, award, doubleAdId, rewardInfo.popupDoubleAd,  new BaseCallback() {
            @Override
            public void onData(Object data) {
                if (callback != null) {
                    callback.onData(null);
                }
            }
            }).show();
    }
}
