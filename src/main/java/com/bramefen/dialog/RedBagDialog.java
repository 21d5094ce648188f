/*
 * Shows a non-cancelable red-packet popup with an ad, a zooming get button and a close button that
 * appears after a short countdown. Closing dismisses the popup and claims the award through
 * ActivityApi.getAward with times 1, then passes the outcome to callback. Fields are set before
 * init because createView reads adId, trackerInfo and tag.
 */
package com.bramefen.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ch.base.net.ApiStatus;
import com.ch.base.net.BaseCallback;
import com.ch.base.utils.DensityUtils;
import com.ch.base.utils.log.LogUtil;
import com.daimajia.androidanimations.library.YoYo;
import com.bramefen.manager.ActivityApi;
import com.bramefen.manager.StartUpManager;
import com.bramefen.newView.ad.adview.AdRedBagDialogView;
import com.bramefen.tracking.EventRecord;
import com.lee.orange.record.books.R;

import java.util.ArrayList;

public class RedBagDialog extends BaseDialog{
    String adId;
    int award;
    BaseCallback callback;
    String tag;
    /**
     * Shows the countdown until onFinish hides it and reveals closeButton.
     */
    TextView countdownText;
    View closeButton;

    EventRecord trackerInfo;
    public RedBagDialog(Activity activity, int award, String tag, String adId, EventRecord trackerInfo, BaseCallback callback) {
        super(activity, R.style.DialogTheme);
        this.adId = adId;
        setCancelable(false);
        this.award = award;
        this.tag = tag;
        this.trackerInfo = trackerInfo;
        this.callback = callback;
        init();
    }
    @Override
    public View createView(){
        View view = inflateView(R.layout.get_red_bag_dialog);
        LinearLayout container = view.findViewById(R.id.ad_container);
        AdRedBagDialogView adView = new AdRedBagDialogView(activity);
        ArrayList<View> views = new ArrayList<>();
        views.add(view.findViewById(R.id.bg_layout));
        adView.setViews(views);
        if (trackerInfo != null) {
            adView.setAdTrckerInfo(trackerInfo);
        }
        adView.loadAds(adId, 1);
        container.addView(adView);
        StartUpManager.getInstance().bindVisibility(container);
        View getButton = view.findViewById(R.id.btn_get);
        // Both pivots are half of 100 dp in pixels, so the zoom scales around the point 50 dp
        // right and 50 dp down from the button's top-left corner.
        int pivotX = DensityUtils.dp2px(100.0f) / 2;
        // Repeats with no end at 600 ms per cycle; the dismiss listener stops it so it does not
        // keep running after the dialog closes.
        final YoYo.YoYoString zoom = YoYo.with(new ZoomAnimator()).pivotX(pivotX).pivotY(pivotX).duration(600).repeat(YoYo.INFINITE).playOn(getButton);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                zoom.stop();
            }
        });
        countdownText = view.findViewById(R.id.cutdown_tv);
        closeButton = view.findViewById(R.id.btn_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Close also claims the award: each tap sends one getAward request with times 1.
                // Because the dialog is not cancelable, this is the only path to callback.
                submitReward(1, tag);
            }
        });
        // Ticking from 2900 ms in 1000 ms steps shows 2 + 1 = "3 s", then "2 s" and "1 s".
        // onFinish then replaces the text with the close button.
        final CountDownTimer timer = new CountDownTimer(2900,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdownText.setText((millisUntilFinished/1000) + 1 + " s");
            }

            @Override
            public void onFinish() {
                countdownText.setVisibility(View.GONE);
                closeButton.setVisibility(View.VISIBLE);
            }
        };
        timer.start();
        return view;
    }

    /**
     * Uses getAward, the plain award endpoint. onFailure is treated as failure and
     * forwarded.
     */
    public void submitReward(int times, String tag){
        // times is forwarded as given; the close button, the only caller here, passes 1.
        ActivityApi.getAward(times, tag, new BaseCallback() {
            @Override
            public void onData(Object data) {
                LogUtil.info("获取奖励-成功");
                if (callback != null) {
                    callback.onData(null);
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
}
