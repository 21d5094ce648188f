/*
 * Shows a dimmed popup with an ad and a single keep-on button, which fires the callback with null
 * and then dismisses. Fields are set before init, since createView reads adId and trackerInfo
 * through createAdView.
 */
package com.bramefen.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.ch.base.net.BaseCallback;
import com.bramefen.manager.StartUpManager;
import com.bramefen.newView.ad.adview.AdRewarDialog;
import com.bramefen.tracking.EventRecord;
import com.lee.orange.record.books.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class GameIdiomsFailDialog extends BaseDialog{
    String adId;
    BaseCallback callback;
    EventRecord trackerInfo;
    public GameIdiomsFailDialog( Activity activity, String adId, EventRecord trackerInfo, BaseCallback callback) {
        super(activity, R.style.DialogTheme);
        this.adId = adId;
        this.trackerInfo = trackerInfo;
        this.callback = callback;
        // This constructor does not call setCancelable, so the Dialog default applies and back can
        // close the popup without the callback firing.
        init();
    }
    @Override
    public float getDimAmount(){
        return 0.8f;
    }

    /**
     * Overridable; the tracker is attached before loadAds starts the load.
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
        View view = inflateView(R.layout.game_idioms_fail_dialog);
        LinearLayout container = view.findViewById(R.id.ad_container);
        View adView = createAdView();
        // If an overriding createAdView returns null, the container is hidden instead.
        if (adView != null) {
            container.addView(adView);
            StartUpManager.getInstance().bindVisibility(container);
        }else{
            container.setVisibility(View.GONE);
        }

        QMUIRoundButton btn = view.findViewById(R.id.btn_keep_on);
        btn.setOnClickListener(new View.OnClickListener() {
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
