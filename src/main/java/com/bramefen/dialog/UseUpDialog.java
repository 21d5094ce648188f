/*
 * A cancelable dialog with an optional ad and a cancel button. createView runs addAd, which reads
 * the useup slot of the "act_useup" ad config. It then either loads a tracked ad or hides the
 * container. The cancel button dismisses the dialog and then calls the listener's onCancel.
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
import com.bramefen.utils.DialogUtils;
import com.lee.orange.record.books.R;

public class UseUpDialog extends BaseDialog {
    DialogUtils.DialogCallback listener;

    public UseUpDialog(final Activity activity, DialogUtils.DialogCallback listener) {
        super(activity, R.style.DialogTheme);
        this.listener = listener;
        // Cancelable, but a back press or outside tap only dismisses the dialog; listener.onCancel
        // runs only from the cancel button.
        setCancelable(true);
        init();
    }

    @Override
    public View createView() {
        View view = inflateView(R.layout.useup_dialog);

        LinearLayout adContainer = view.findViewById(R.id.ad_container);
        addAd(adContainer);
        ((Button) view.findViewById(R.id.btn_cancle)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The listener may be null, and then the cancel button only dismisses.
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        return view;
    }

    //增加一个广告,广告位不可用时隐藏容器
    public void addAd(LinearLayout adContainer) {
        StartUpManager startUpManager = StartUpManager.getInstance();
        // Reads the useup slot from the ad config of the "act_useup" activity type.
        String adId  =startUpManager.getAdIdsDetail("act_useup").useup;
        if (startUpManager.isAdEnabled(adId)){
            Ad270x151 ad270x151 = new Ad270x151(activity);
            // The tracking params reuse the activity type and ad id from the lookup, so events
            // match the loaded slot.
            CommonParams params = new CommonParams();
            params.activityType = "act_useup";
            params.adId = adId;
            params.eventName = "活动次数用光";
            ad270x151.setAdTrckerInfo(EventReporter.buildUseUpEvent(params));
            ad270x151.loadAds(adId, 1);
            adContainer.addView(ad270x151);
        }else {
            // When the slot is disabled, the container is collapsed so no empty space remains.
            adContainer.setVisibility(View.GONE);
        }
    }

}
