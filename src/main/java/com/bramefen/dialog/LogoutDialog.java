/*
 * A cancelable confirm dialog with two buttons and an optional ad slot. createView inflates the
 * layout and first runs addAd. addAd looks up the "act_logout" ad id and either loads a tracked ad
 * into the container or hides the container. OK dismisses the dialog and then calls the callback.
 * Cancel only dismisses, so the callback fires just on confirm.
 */
package com.bramefen.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ch.base.net.BaseCallback;
import com.bramefen.manager.StartUpManager;
import com.bramefen.newView.ad.adview.Ad270x151;
import com.bramefen.tracking.CommonParams;
import com.bramefen.tracking.EventReporter;
import com.lee.orange.record.books.R;

public class LogoutDialog extends BaseDialog {
    /**
     * Optional; it is called only from the OK button.
     */
    BaseCallback callback;

    public LogoutDialog(final Activity activity, BaseCallback callback) {
        super(activity, R.style.DialogTheme);
        setCancelable(true);
        this.callback = callback;
        init();
    }

    @Override
    public View createView() {
        View view = inflateView(R.layout.logout_dialog);
        LinearLayout adContainer = view.findViewById(R.id.ad_container);
        // The ad is added while the view is built, before the buttons are wired.
        addAd(adContainer);
        ((Button) view.findViewById(R.id.btn_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callback != null) {
                    // Passes null, because the call only signals that the user chose OK.
                    callback.onData(null);
                }
            }
        });
        ((Button) view.findViewById(R.id.btn_cancle)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    //增加一个广告,广告位不可用时隐藏容器
    public void addAd(LinearLayout adContainer) {
        StartUpManager startUpManager = StartUpManager.getInstance();
        // Reads the logout slot from the ad config of the "act_logout" activity type.
        String adId  =startUpManager.getAdIdsDetail("act_logout").logout;
        if (startUpManager.isAdEnabled(adId)){
            Ad270x151 ad270x151 = new Ad270x151(activity);
            // The tracking params use the same activity type and ad id as the lookup, so reported
            // events match the slot that is loaded.
            CommonParams params = new CommonParams();params.activityType = "act_logout";params.adId = adId;
            params.eventName = "logout退出登录弹窗dialog广告";
            ad270x151.setAdTrckerInfo(EventReporter.buildLogoutAd(params));
            ad270x151.loadAds(adId, 1);
            adContainer.addView(ad270x151);
        }else {
            // When the slot is disabled, GONE collapses the empty container so it leaves no blank
            // space.
            adContainer.setVisibility(View.GONE);
        }
    }

}
