/*
 * Asks the user to confirm leaving the app. OK dismisses, calls AppUtils.goToHome with the
 * activity and reports "exit_click"; cancel only dismisses. addAd fills the ad container only when
 * StartUpManager reports the exit ad id as enabled.
 */
package com.bramefen.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bramefen.manager.StartUpManager;
import com.bramefen.newView.ad.adview.Ad270x151;
import com.bramefen.tracking.CommonParams;
import com.bramefen.tracking.EventReporter;
import com.bramefen.utils.AppUtils;
import com.lee.orange.record.books.R;

public class ExitDialog extends BaseDialog{

    public ExitDialog(Activity activity) {
        super(activity, R.style.DialogTheme);
        // Cancelable, so back or an outside tap also closes it without calling goToHome.
        setCancelable(true);
        init();
    }
    @Override
    public View createView(){
        View view = inflateView(R.layout.exit_dialog);
        LinearLayout container = view.findViewById(R.id.ad_container);
        addAd(container);
        Button okButton = view.findViewById(R.id.btn_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                AppUtils.goToHome(activity);
                EventReporter.reportEvent("exit_click");
            }
        });
        Button cancleButton = view.findViewById(R.id.btn_cancle);
        cancleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return view;
    }

    public void addAd(LinearLayout container){
        StartUpManager manager = StartUpManager.getInstance();
        // The exit ad id comes from the "act_logout" ad details, and the same key is used as the
        // tracking activity type.
        String adId = manager.getAdIdsDetail("act_logout").exit;
        if (manager.isAdEnabled(adId)) {
            Ad270x151 adView = new Ad270x151(activity);
            CommonParams params = new CommonParams();
            params.activityType = "act_logout";
            params.adId = adId;
            params.eventName = "exit退出app弹窗dialog广告";
            adView.setAdTrckerInfo(EventReporter.buildExitAd(params));
            adView.loadAds(adId, 1);
            container.addView(adView);
        }else{
            // When the ad is disabled, the container is hidden so it takes no space.
            container.setVisibility(View.GONE);
        }
    }
}
