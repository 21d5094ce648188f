/*
 * Renders the cumulative-reward track: a progress bar scaled to the last milestone, and one
 * clickable CumulativeItemView per CumnlitiveInfo. setData removes the previous items first, so
 * calling it again replaces the track rather than adding to it. Tapping a reached milestone that
 * is not claimed fetches an award preview through AnswerRepository and opens
 * HasSignNoDoubleDialog. Claimed or unreached milestones show an information dialog instead. Both
 * outcomes of a claim post a GoldClearEvent on EventBus.
 */
package com.bramefen.game.answer.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ch.base.net.ApiStatus;
import com.ch.base.net.BaseCallback;
import com.ch.base.utils.ToastUtils;
import com.bramefen.dialog.HasSignNoDoubleDialog;
import com.bramefen.game.answer.AnswerRepository;
import com.bramefen.game.answer.info.AnswerArardYuLanInfo;
import com.bramefen.game.answer.info.CumnlitiveInfo;
import com.bramefen.goldevent.GoldClearEvent;
import com.bramefen.newInfo.info.AdIdsDetail;
import com.bramefen.tracking.AdEventSet;
import com.bramefen.tracking.AdEventSetBuilder;
import com.bramefen.utils.DialogUtils;
import com.lee.orange.record.books.R;
import com.pc.chui.ui.layout.BaseLinearLayout;
import com.qmuiteam.qmui.widget.QMUIProgressBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CumulativeView extends BaseLinearLayout {


    @BindView(R.id.rectProgressBar)
    QMUIProgressBar mRectProgressBar;
    @BindView(R.id.view_ll)
    LinearLayout mViewLayout;

    public CumulativeView(Context context) {
        super(context);
    }

    public CumulativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.cumulative_view;
    }

    @Override
    protected void initView(Context context) {

    }

    @Override
    protected void initData(Context context) {

    }

    /**
     * list must be non-null and non-empty, because get(size - 1) throws on an empty list. The
     * bar's maximum is the last entry's cumulative value, which is the largest only if the list is
     * in ascending order. For [5, 10, 20] with correctCount 12, the maximum is 20 and the progress
     * is 12.
     */
    public void setData(List<CumnlitiveInfo> list, final int correctCount, final AdIdsDetail adIds) {
        mViewLayout.removeAllViews();
        int maxValue = list.get(list.size() - 1).cumulative;
        mRectProgressBar.setMaxValue(maxValue);
        mRectProgressBar.setProgress(correctCount);

        for (int i = 0; i < list.size(); i++) {
            if (i < list.size()) {
                final CumnlitiveInfo cumnlitiveInfo = list.get(i);
                // Each wrapper has weight 1.0 and right gravity, so the wrappers split
                // mViewLayout's space and each item sits at the end of its slot.
                LinearLayout linearLayout = new LinearLayout(mContext);
                linearLayout.setGravity(Gravity.RIGHT);
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));

                CumulativeItemView cumulativeItemView = new CumulativeItemView(mContext);
                cumulativeItemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                // The loop index sets the icon, so the fifth entry and every entry after it show
                // lv5.
                cumulativeItemView.setSize(cumnlitiveInfo.cumulative, i);
                cumulativeItemView.setGold(cumnlitiveInfo.award + "");
                cumulativeItemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A milestone counts as reached when correctCount is at least its
                        // cumulative value. With correctCount 12, a milestone of 10 is reached,
                        // while 20 falls through to the "answered only 12" dialog.
                        if (correctCount >= cumnlitiveInfo.cumulative) {
                            //1 已领取
                            if (cumnlitiveInfo.status == 1) {
                                DialogUtils.showDialog(mContext, "今天已领取过该奖励，明天继续参与哦", "知道了", null);
                            } else {
                                // The preview is keyed by the milestone's boxed id, which is
                                // passed through unchanged.
                                AnswerRepository.getInstance().getAwardPreviewTwo(cumnlitiveInfo.id, new BaseCallback() {
                                    @Override
                                    public void onData(Object dataInfo) {

                                        // This cast relies on getAwardPreviewTwo delivering an
                                        // AnswerArardYuLanInfo, and any other type throws
                                        // ClassCastException.
                                        AnswerArardYuLanInfo awardYuLanInfo = (AnswerArardYuLanInfo) dataInfo;
                                        AdEventSet adEventSet = AdEventSetBuilder.buildEventSet("单个问答完成dialog", adIds,
                                                "act_answer", awardYuLanInfo.award);

                                        // mContext is cast to Activity, so this view needs an
                                        // Activity context. adIds must be non-null when the tap
                                        // happens.
                                        HasSignNoDoubleDialog hasSignNoDoubleDialog = new HasSignNoDoubleDialog((Activity) mContext, awardYuLanInfo.award, awardYuLanInfo.awardToken,
                                                adIds.popup_bean, adIds.inspire_video, adIds.popup_bean, adEventSet, new BaseCallback() {
                                            @Override
                                            public void onData(Object data) {
                                                super.onData(data);
                                                ToastUtils.showShort("领取金豆成功");
                                                // A GoldClearEvent is posted after both success and
                                                // failure, so subscribers update either way.
                                                EventBus.getDefault().post(new GoldClearEvent());
                                            }

                                            @Override
                                            public void onFailure(ApiStatus apiStatus) {
                                                super.onFailure(apiStatus);
                                                // This override treats onFailure as the failed claim
                                                // and shows the retry toast.
                                                ToastUtils.showLong("领取金豆失败,请重试");
                                                EventBus.getDefault().post(new GoldClearEvent());
                                            }
                                        });

                                        // Doubling is enabled before show() so the dialog opens
                                        // with it available.
                                        hasSignNoDoubleDialog.setDoubleEnabled(true);
                                        hasSignNoDoubleDialog.show();
                                        super.onData(dataInfo);
                                    }

                                    @Override
                                    public void onFailure(ApiStatus apiStatus) {
                                        super.onFailure(apiStatus);
                                        // A failed preview shows apiStatus's message, and no
                                        // dialog opens.
                                        ToastUtils.showLong(apiStatus.getMsg());
                                    }
                                });
                            }
                        } else {
                            // correctCount is the value captured when setData ran. A newer count
                            // only shows after setData is called again.
                            DialogUtils.showDialog(mContext, "你目前只答对" + correctCount + "题，继续努力!", "知道了", null);
                        }
                    }
                });
                linearLayout.addView(cumulativeItemView);
                // Wrappers are added in list order, so the track's order follows the list.
                mViewLayout.addView(linearLayout);
            }
        }


    }
}
