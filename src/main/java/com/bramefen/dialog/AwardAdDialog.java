/*
 * Shows a non-cancelable award popup with an embedded ad. createView loads the ad into the
 * container, prints the award as "+N" and hides the double-reward row, which leaves the keep-on
 * button as the only way out. Fields must be set before init runs, because init calls createView,
 * which reads award, adId and trackerInfo.
 */
package com.bramefen.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ch.base.net.BaseCallback;
import com.bramefen.manager.StartUpManager;
import com.bramefen.newView.ad.adview.Ad260x216;
import com.bramefen.tracking.EventRecord;
import com.lee.orange.record.books.R;

public class AwardAdDialog extends BaseDialog{
    String adId;
    BaseCallback callback;
    int award;
    EventRecord trackerInfo;
    public AwardAdDialog(Activity activity, int award, String adId, EventRecord trackerInfo, BaseCallback callback){
        super(activity, R.style.DialogTheme);
        this.award = award;
        this.adId = adId;
        this.trackerInfo = trackerInfo;
        this.callback = callback;
        // Back and outside taps do nothing, so the callback is reached only through the keep-on
        // button.
        setCancelable(false);
        init();
    }
    @Override
    public View createView(){
        View view = inflateView(R.layout.get_reward_dialog);
        LinearLayout container = view.findViewById(R.id.ad_container);
        Ad260x216 adView = new Ad260x216(activity);
        if (trackerInfo != null) {
            adView.setAdTrckerInfo(trackerInfo);
        }
        adView.loadAds(adId, 1);
        container.addView(adView);
        StartUpManager.getInstance().bindVisibility(container);
        TextView awardTv = view.findViewById(R.id.award_tv);
        awardTv.setText("+" + award);
        View doubleLayout = view.findViewById(R.id.btn_double_ll);
        // This popup only shows an award that is already final, so the double row is hidden.
        doubleLayout.setVisibility(View.GONE);
        TextView keepOnButton = view.findViewById(R.id.btn_keep_on);
        keepOnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    // Callers receive null data and learn only that the popup was closed.
                    callback.onData(null);
                }
                dismiss();
            }
        });
        return view;
    }
}
