/*
 * Right-answer dialog built on DoubleRewardDialog. The constructor hands the award and ad settings
 * to the base, enables the double claim and sets the continue button text. showRightCount then
 * writes the running total of right answers into the layout.
 */
package com.bramefen.answer.dialog;

import android.app.Activity;
import android.widget.TextView;

import com.ch.base.net.BaseCallback;
import com.bramefen.dialog.DoubleRewardDialog;
import com.bramefen.tracking.AdEventSet;
import com.lee.orange.record.books.R;

/**
 * Reward dialog after a right answer. The award token comes from the question endpoint, so the
 * claim goes back to it; keep-on claims once, double claims three times after the reward video.
 */
public class AnswerSuccessDialog extends DoubleRewardDialog {

    public AnswerSuccessDialog(Activity activity, int award, String actionTag, String adId, String adKey, String doubleAdId, AdEventSet rewardInfo, BaseCallback callback) {
        super(activity, award, actionTag, adId, adKey, doubleAdId, rewardInfo, callback);
        setDoubleEnabled(true);
        setButtonText("继续答题");
    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_success_dialog;
    }

    /**
     * 显示累计答对题数
     */
    public void showRightCount(int count) {
        // The view is looked up on each call in the content view that the base class holds.
        TextView countTv = contentView.findViewById(R.id.right_count_tv);
        // A count of 5 is shown as 已累计答对5题.
        countTv.setText("已累计答对" + count + "题");
    }
}
