/*
 * A ContinueDrawDialog whose continue button is relabeled "更多赚钱任务"; clicking it still fires the
 * callback and dismisses.
 */
package com.bramefen.dialog;

import android.app.Activity;
import android.view.View;

import com.ch.base.net.BaseCallback;
import com.bramefen.tracking.EventRecord;
import com.lee.orange.record.books.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class MoreTaskDialog extends ContinueDrawDialog{
    public MoreTaskDialog(Activity activity, int baseAward, String adId, EventRecord trackerInfo, BaseCallback callback) {
        super(activity, baseAward, adId, trackerInfo, callback);
    }

    @Override
    public View createView(){
        // This runs during the parent constructor's init, so the relabel happens before the dialog
        // is shown.
        View view = super.createView();
        QMUIRoundButton btn = view.findViewById(R.id.btn_double);
        btn.setText("更多赚钱任务");
        return view;
    }

}
