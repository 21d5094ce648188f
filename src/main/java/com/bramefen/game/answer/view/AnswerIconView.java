/*
 * Shows one answer session as a gift icon with its formatted start time. When the session has
 * hasJoin == 1 and hasAward == 1, the icon pulses. A tap in that state fetches an award preview
 * through AnswerRepository and opens HasSignNoDoubleDialog. A tap in any other state shows a
 * dialog with the start time. The pulse handle is shared by setData, startPulse and
 * onDetachedFromWindow: setData stops the previous pulse before deciding whether to start a new
 * one, and detaching stops it too.
 */
package com.bramefen.game.answer.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ch.base.net.ApiStatus;
import com.ch.base.net.BaseCallback;
import com.ch.base.utils.DensityUtils;
import com.ch.base.utils.TimeUtils;
import com.ch.base.utils.ToastUtils;
import com.daimajia.androidanimations.library.YoYo;
import com.bramefen.dialog.HasSignNoDoubleDialog;
import com.bramefen.dialog.SoftPulseAnimator;
import com.bramefen.game.answer.AnswerRepository;
import com.bramefen.game.answer.info.AnswerArardYuLanInfo;
import com.bramefen.game.answer.info.AnswerInfo;
import com.bramefen.goldevent.GoldRefreshEvent;
import com.bramefen.newInfo.info.AdIdsDetail;
import com.bramefen.tracking.AdEventSet;
import com.bramefen.tracking.AdEventSetBuilder;
import com.bramefen.utils.DialogUtils;
import com.lee.orange.record.books.R;
import com.pc.chui.ui.layout.BaseLinearLayout;

import org.greenrobot.eventbus.EventBus;

public class AnswerIconView extends BaseLinearLayout {

    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.icon_img)
    ImageView mIconImg;

    public AnswerIconView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.anser_icon_view_new;
    }

    @Override
    protected void initView(Context context) {

    }

    @Override
    protected void initData(Context context) {

    }


    /**
     * postion selects one of five gift drawables, and any value outside 0 to 4 keeps the first. A
     * null info returns before anything is touched, so the previous image, text, click listener
     * and running pulse all stay as they were.
     */
    public void setData(int postion, AnswerInfo info, AdIdsDetail adIds) {

        if (info == null) {
            return;
        }

        int imgicon = R.drawable.hd_pic_dt_liwu_1;

        switch (postion) {
            case 0:
                imgicon = R.drawable.hd_pic_dt_liwu_1;
                break;
            case 1:
                imgicon = R.drawable.hd_pic_dt_liwu_2;
                break;
            case 2:
                imgicon = R.drawable.hd_pic_dt_liwu_3;
                break;
            case 3:
                imgicon = R.drawable.hd_pic_dt_liwu_4;
                break;
            case 4:
                imgicon = R.drawable.hd_pic_dt_liwu_5;
                break;
        }

        mIconImg.setImageResource(imgicon);
        // startTime is multiplied by 1000, so it is treated as seconds and handed over as
        // milliseconds, e.g. 60 becomes 60000. The product stays a long, and the formatted string
        // is reused in the not-finished dialog.
        String time = TimeUtils.formatTime(info.startTime * 1000);
        mTimeTv.setText(time);

        // The pulse starts only in this state. Rebinding the view first stops a running pulse.
        if (pulse != null) {
            pulse.stop();
        }
        if (info.hasJoin == 1 && info.hasAward == 1) {
            startPulse(mIconImg);
        }


        // The listener captures this call's info and time. Binding again replaces it, so a tap
        // acts on the most recently bound session.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same test that started the pulse, so only a pulsing icon fetches a
                // preview.
                if (info.hasJoin == 1 && info.hasAward == 1) {
                    // The preview is keyed by the session's activityId. On success the payload
                    // arrives in onData.
                    AnswerRepository.getInstance().getAwardPreviewOne(info.activityId, new BaseCallback() {
                        @Override
                        public void onData(Object dataInfo) {

                            // This cast relies on getAwardPreviewOne delivering an
                            // AnswerArardYuLanInfo, and any other type throws ClassCastException.
                            AnswerArardYuLanInfo awardYuLanInfo = (AnswerArardYuLanInfo) dataInfo;

                            // The tracking set is labelled with the "act_answer" key and the
                            // previewed award amount, then handed to the dialog.
                            AdEventSet adEventSet = AdEventSetBuilder.buildEventSet("单个问答完成dialog", adIds,
                                    "act_answer", awardYuLanInfo.award);

                            // mContext is cast to Activity, so this view must be built with an
                            // Activity context. adIds must be non-null by this point.
                            HasSignNoDoubleDialog hasSignNoDoubleDialog = new HasSignNoDoubleDialog((Activity) mContext, awardYuLanInfo.award, awardYuLanInfo.awardToken,
                                    adIds.popup_bean, adIds.inspire_video, adIds.popup_bean, adEventSet, new BaseCallback() {
                                @Override
                                public void onData(Object data) {
                                    super.onData(data);
                                    ToastUtils.showShort("领取金豆成功");
                                    // A GoldRefreshEvent is posted after both success and failure,
                                    // so subscribers refresh either way.
                                    EventBus.getDefault().post(new GoldRefreshEvent());
                                }

                                @Override
                                public void onFailure(ApiStatus apiStatus) {
                                    super.onFailure(apiStatus);
                                    // This override treats onFailure as the failed claim and shows
                                    // the retry toast.
                                    ToastUtils.showLong("领取金豆失败,请重试");
                                    EventBus.getDefault().post(new GoldRefreshEvent());
                                }
                            });

                            // Doubling is enabled before show() so the dialog opens with it
                            // available.
                            hasSignNoDoubleDialog.setDoubleEnabled(true);
                            hasSignNoDoubleDialog.show();
                            super.onData(dataInfo);
                        }

                        @Override
                        public void onFailure(ApiStatus apiStatus) {
                            super.onFailure(apiStatus);
                            // A failed preview shows the message carried by apiStatus, and no
                            // dialog opens.
                            ToastUtils.showLong(apiStatus.getMsg());
                        }
                    });
                } else {
                    DialogUtils.showDialog(mContext, "你还没完成此场答题，请完成后再来领取红包,开始时间为" + time, "知道了", null);
                }

            }
        });

    }

    /**
     * The running pulse, stopped when the view is bound again or leaves its window.
     */
    YoYo.YoYoString pulse;

    /**
     * Stopping here keeps the infinite pulse from running on a view that has left its window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (pulse != null) {
            pulse.stop();
        }
    }

    /**
     * Pulses the view until it is stopped, 600 ms per cycle. A null view does nothing.
     */
    public void startPulse(View view) {
        if (view != null) {
            // The pivot comes from a fixed 30 dp, not from the view's measured size. At a density
            // of 3, dp2px(30) is 90 px, which gives a pivot of 45, 45.
            int viewWidth = DensityUtils.dp2px(30);
            int pivotX = viewWidth / 2;
            int pivotY = viewWidth / 2;
            // The handle is stored so stop() can end the infinite repeat. This overwrites pulse,
            // and setData stops the old one before it calls here.
            pulse = YoYo.with(new SoftPulseAnimator()).pivotX(pivotX).pivotY(pivotY).repeat(YoYo.INFINITE).duration(600).playOn(view);
        }
    }
}
