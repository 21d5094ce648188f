/*
 * A reward dialog that the user cannot cancel. It shows a gold amount, a sign count message and an
 * optional "act_sign" ad. The close button appears only after a countdown. createView adds the ad
 * and fills both texts. It then starts a timer that shows the seconds left. When the timer ends,
 * the countdown text is hidden and the close button is shown. Unlike the other dialogs here, it
 * passes no style to the base constructor.
 */
package com.bramefen.dialog;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bramefen.manager.StartUpManager;
import com.bramefen.newView.ad.adview.Ad270x151;
import com.lee.orange.record.books.R;

public class SignRewardDialog extends BaseDialog {
    int goldAmount;
    int signCount;

    public SignRewardDialog(Activity activity, int goldAmount,int signCount) {
        // No DialogTheme style is passed here.
        super(activity);
        this.goldAmount = goldAmount;
        this.signCount = signCount;
        init();
        this.setCancelable(false);
    }

    //增加一个广告,广告位不可用时隐藏容器
    public void addAd(LinearLayout adContainer) {
        StartUpManager startUpManager = StartUpManager.getInstance();
        String popup_bean  =startUpManager.getAdIdsDetail("act_sign").popup_bean;
        if (startUpManager.isAdEnabled(popup_bean)){
            Ad270x151 adview = new Ad270x151(activity);
            adview.loadAds(popup_bean, 1);
            adContainer.addView(adview);
        }else {
            adContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public View createView() {
        View view = inflateView(R.layout.sign_get_box_dialog);
        LinearLayout adContainer = view.findViewById(R.id.ad_container);
        addAd(adContainer);
        ((TextView) view.findViewById(R.id.award_tv)).setText("+" + goldAmount);
        ((TextView)view.findViewById(R.id.sign_count_tv)).setText(activity.getString(R.string.sign_count_tip,signCount));
        // Declared final so the timer's anonymous class can show it when the countdown ends.
        final View close = view.findViewById(R.id.btn_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        final TextView cutdown = view.findViewById(R.id.cutdown_tv);
        //倒计时结束后才显示关闭按钮
        new CountDownTimer(2900,1000){
            @Override
            public void onTick(long millisUntilFinished) {
                cutdown.setText((millisUntilFinished/1000+1) + " s");
            }

            @Override
            public void onFinish() {
                // Swaps the countdown text for the close button, which becomes the only way to
                // dismiss the dialog.
                cutdown.setVisibility(View.GONE);
                close.setVisibility(View.VISIBLE);
            }
        }.start();
        return view;
    }

}
