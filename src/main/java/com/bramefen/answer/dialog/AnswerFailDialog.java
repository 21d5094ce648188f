/*
 * Wrong-answer dialog built on DoubleRewardDialog. The constructor passes the award and ad
 * settings up to the base and turns on the double option. The caller then fills in the server's
 * message with showFailTip and the right answer with showCorrectAnswer.
 */
package com.bramefen.answer.dialog;

import android.app.Activity;
import android.widget.TextView;

import com.ch.base.net.BaseCallback;
import com.bramefen.dialog.DoubleRewardDialog;
import com.bramefen.tracking.AdEventSet;
import com.lee.orange.record.books.R;

/**
 * Dialog after a wrong answer: the server's message, the right answer, and the award the answer
 * still earns, claimed at the question endpoint like AnswerSuccessDialog.
 */
public class AnswerFailDialog extends DoubleRewardDialog {

    public AnswerFailDialog(Activity activity, int award, String actionTag, String adId, String adKey, String doubleAdId, AdEventSet rewardInfo, BaseCallback callback) {
        super(activity, award, actionTag, adId, adKey, doubleAdId, rewardInfo, callback);
        // Same setup as AnswerSuccessDialog, so both dialogs offer the double claim and show the
        // same continue button text.
        setDoubleEnabled(true);
        setButtonText("继续答题");
    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_fail_dialog;
    }

    /**
     * 显示答错提示
     */
    public void showFailTip(String message) {
        TextView tipTv = contentView.findViewById(R.id.fail_tip_tv);
        tipTv.setText(message);
    }

    /**
     * 显示正确答案
     */
    public void showCorrectAnswer(String correctAnswer) {
        TextView answerTv = contentView.findViewById(R.id.correct_answer_tv);
        // The label is prepended here, so callers pass only the answer text itself.
        answerTv.setText("正确答案：" + correctAnswer);
    }
}
