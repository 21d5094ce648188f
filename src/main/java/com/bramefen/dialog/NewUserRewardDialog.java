/*
 * A reward dialog that the user cannot cancel. It shows the gold amount, its approximate value in
 * yuan, and an optional ad. OK dismisses the dialog and posts a GoldCountEvent on the default
 * EventBus so subscribers can react to the gold change. The two text links each dismiss the dialog
 * and open an agreement page through WebViewAgreementActivity, started from the hosting activity.
 * addAd either adds a tracked ad for "act_newer" or hides its container.
 */
package com.bramefen.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ch.admodel.utils.AmountFormatter;
import com.bramefen.activityNew.WebViewAgreementActivity;
import com.bramefen.base.AppConstants;
import com.bramefen.goldevent.GoldCountEvent;
import com.bramefen.manager.StartUpManager;
import com.bramefen.newView.ad.adview.AdNewUser300x250;
import com.bramefen.tracking.CommonParams;
import com.bramefen.tracking.EventReporter;
import com.lee.orange.record.books.R;

import org.greenrobot.eventbus.EventBus;

/*
    新人奖励对话框
 */
public class NewUserRewardDialog extends BaseDialog {
    /**
     * The reward in gold units; the display divides it by 10000 to give yuan.
     */
    int amount;

    public NewUserRewardDialog(Activity activity, int amount) {
        super(activity, R.style.DialogTheme);
        // Assigned ahead of init(), since createView reads it to fill the texts.
        this.amount = amount;
        setCancelable(false);
        init();
    }

    @Override
    public View createView() {
        View view;
        view = inflateView(R.layout.new_user_reward_dialog_new);
        TextView goldTv = view.findViewById(R.id.gold_tv);

        TextView moneyTv = view.findViewById(R.id.my_money_tv);

        // Adds a plus prefix, so an amount of 500 shows "+500".
        goldTv.setText("+"+amount);
        // Float division keeps fractions: 500 becomes 0.05, which AmountFormatter formats and
        // which is wrapped as "约…元".
        moneyTv.setText("约"+AmountFormatter.format(amount/10000f)+"元");
        addAd(view.findViewById(R.id.ad_container));
        ((Button) view.findViewById(R.id.btn_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Posted after dismissing, with the GOLD_EVENT_TYPE constant as the event type.
                EventBus.getDefault().post(new GoldCountEvent(AppConstants.GOLD_EVENT_TYPE));
            }
        });
        view.findViewById(R.id.btn_xieyi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the page opens, so it is gone when the user comes
                // back.
                dismiss();
                openAgreement("http://www.company.example/protocol/user-protocol.html");
            }
        });
        view.findViewById(R.id.btn_private).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                openAgreement("http://www.company.example/protocol/privacy-protocol.html");
            }
        });
        return view;
    }

    //增加一个广告,广告位不可用时隐藏容器
    public void addAd(LinearLayout adContainer) {
        StartUpManager startUpManager = StartUpManager.getInstance();
        // Reads the popup_bean slot from the ad config of the "act_newer" activity type.
        String popup_bean  =startUpManager.getAdIdsDetail("act_newer").popup_bean;
        if (startUpManager.isAdEnabled(popup_bean)){
            AdNewUser300x250 adNewUser300x250 = new AdNewUser300x250(activity);
            CommonParams params = new CommonParams();params.activityType = "act_newer";params.adId = popup_bean;
            params.eventName = "新人奖励弹窗";
            adNewUser300x250.setAdTrckerInfo(EventReporter.buildNewerDialog(params));
            adNewUser300x250.loadAds(popup_bean,1);
            adContainer.addView(adNewUser300x250);
        }else {
            // When the slot is disabled, the container is collapsed.
            adContainer.setVisibility(View.GONE);
        }
    }
    /**
     * Opens the given page in the agreement web activity, using the dialog's activity as the
     * context.
     */
    public void openAgreement(String address){
        WebViewAgreementActivity.start(this.activity, address);
    }
}
