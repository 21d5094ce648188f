/*
 * Drives the daily sign-in card. On init it fetches the act_sign activity detail and renders the
 * streak and extra-reward tip. It then either signs in automatically or shows a one-time sign
 * guide. Signing fetches a task detail whose award token goes to SignDialog. The treasure box
 * fetches the child activity's task detail, may play a reward video, then claims the award through
 * requestAward. Three boolean flags each block a second request of their own kind while one is
 * pending, and both callbacks clear them; award outcomes reload the detail, so the card re-renders
 * and may re-enter the sign decision.
 */
package com.bramefen.newView;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ch.base.net.ApiStatus;
import com.ch.base.net.BaseCallback;
import com.ch.base.utils.DensityUtils;
import com.ch.base.utils.ToastUtils;
import com.ch.base.utils.log.LogUtil;
import com.daimajia.androidanimations.library.YoYo;
import com.bramefen.ad.AdBase2;
import com.bramefen.ad.RewardVideoAdHelper;
import com.bramefen.dialog.SignDialog;
import com.bramefen.dialog.SignRewardDialog;
import com.bramefen.dialog.ZoomAnimator;
import com.bramefen.manager.ActivityApi;
import com.bramefen.manager.ExtraSignManager;
import com.bramefen.manager.StartUpManager;
import com.bramefen.newInfo.info.ActivityDetailChildInfo;
import com.bramefen.newInfo.info.ActivityDetailInfo;
import com.bramefen.newInfo.info.AdIdsDetail;
import com.bramefen.newInfo.info.TaskDetailInfo;
import com.bramefen.tracking.AdEventSet;
import com.bramefen.tracking.AdEventSetBuilder;
import com.bramefen.tracking.CommonParams;
import com.bramefen.tracking.EventRecord;
import com.bramefen.tracking.EventReporter;
import com.lee.orange.record.books.R;
import com.pc.chui.ui.layout.BaseLinearLayout;
import com.pc.chui.widget.dialog.LoadingDialog;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Only loadDetail's success path writes activityDetail and childActivityInfo. doSign,
 * openTreasureBox, claimAward, showSignReward and getChildActivityType read them.
 */
public class TaskSignView extends BaseLinearLayout {

    //<editor-fold desc="UI和变量">
    @BindView(R.id.day_tv)
    TextView mDayTv;
    @BindView(R.id.tip_ll)
    LinearLayout mTipLinearLayout;
    @BindView(R.id.btn_get)
    ImageView mBtnGet;
    @BindView(R.id.tip_tv)
    HtmlTextView mTipTv;

    /**
     * 宝箱点击请求中
     */
    boolean boxRequesting = false;

    /**
     * 签到点击请求中
     */
    boolean signRequesting = false;

    /**
     * Set while the detail request is pending, so repeated refreshDetail or loadDetail calls
     * collapse into one request. Both callbacks clear it, so a later call can retry.
     */
    boolean detailRequesting;

    /**
     * Child activity of the last loaded detail, which is the source of the box reward. It is null
     * until a detail arrives, or when the activity has none. While it is null, openTreasureBox
     * refuses with a toast and claimAward uses a streak condition of 0.
     */
    ActivityDetailChildInfo childActivityInfo;

    /**
     * 是否展示过签到弹窗
     */
    boolean signPopupShown = false;

    /**
     * Last loaded sign-in detail. It is null until the first successful load, and doSign refuses
     * to run while it is null.
     */
    ActivityDetailInfo activityDetail;
    //</editor-fold>

    //<editor-fold desc="重写基类方法">

    public TaskSignView(Context context) {
        super(context);
    }

    public TaskSignView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.task_sign_view;
    }

    @Override
    protected void initView(Context context) {
    }

    @Override
    protected void initData(Context context) {
        // Loading starts as soon as the view initialises, so the sign decision in setDetailData
        // runs without any user action.
        refreshDetail();
    }
    //</editor-fold>

    //<editor-fold desc="ui相关">

    public void refreshDetail() {
        loadDetail();
    }

    /**
     * 请求活动详情
     */
    public void loadDetail() {
        if (detailRequesting) {
            return;
        }

        detailRequesting = true;
        ActivityApi.getInstance()
                .getActivityDetail("act_sign", new BaseCallback() {
                    @Override
                    public void onFailure(ApiStatus status) {
                        // onFailure is handled as the failure path here. Clearing the flag lets a
                        // later reload retry.
                        detailRequesting = false;
                        LogUtil.info("获取活动详情-失败");
                    }

                    @Override
                    public void onData(Object data) {
                        detailRequesting = false;
                        // The cast expects an ActivityDetailInfo from this callback. The child
                        // activity is cached separately because the box flow reads it.
                        activityDetail = (ActivityDetailInfo) data;
                        childActivityInfo = activityDetail.childActivity;
                        setDetailData(activityDetail);
                        LogUtil.debug("获取活动详情-成功:" + activityDetail.toString());
                    }
                });
    }

    /**
     * 设置数据
     *
     * @param info 签到活动详情数据
     */
    public void setDetailData(ActivityDetailInfo info) {
        // The streak count is shown as continuity followed by the day suffix; for example,
        // continuity 3 shows as 3天.
        mDayTv.setText(info.continuity + "天");
        int nextExtraAwardLimit = info.nextExtraAwardLimit;
        ActivityDetailChildInfo childActivity = info.childActivity;
        if (childActivity != null) {
            mTipLinearLayout.setVisibility(View.VISIBLE);
            // A positive limit means the extra reward is still that many sign-ins away, so the tip
            // names the count and the child award and the box stays hidden. For example, limit 2
            // and award 50 give 再签2天奖励50金豆 with orange bold figures. Zero or below shows the
            // claimable box instead.
            if (nextExtraAwardLimit > 0) {
                String message = "再签<strong><font color=\"#F38031\">" + info.nextExtraAwardLimit +
                        "天" +
                        "</font></strong>" +
                        "奖励<strong><font color=\"#F38031\">" + childActivity.award + "金豆</font></strong>";
                mTipTv.setHtml(message);

                mBtnGet.setVisibility(View.GONE);
            } else {
                String message = "点击<strong><font color=\"#F38031\">宝箱</font></strong>领取连续签到奖励";
                mTipTv.setHtml(message);

                mBtnGet.setVisibility(View.VISIBLE);
                // The pivot is half of a 40dp size in pixels, so the zoom scales around the centre
                // of a 40dp square; if dp2px(40) returns 120, the pivot is 60. repeat(-1) keeps
                // the pulse running indefinitely.
                int pivot = DensityUtils.dp2px(40) / 2;
                YoYo.with(new ZoomAnimator())
                        .pivotX(pivot)
                        .pivotY(pivot)
                        .duration(600)
                        .repeat(-1)
                        .playOn(mBtnGet);
            }
        } else {
            // Without a child activity there is no streak reward, so both the tip and the box are
            // hidden.
            mTipLinearLayout.setVisibility(View.GONE);
            mBtnGet.setVisibility(View.GONE);
        }

        /**
         *  是否签到过了
         *  0：已经签到
         *  非0：没有签到，可以签到
         */
        if (info.canParticipateCount == 0) {
            //不需要签到
            LogUtil.info("已签到，不需要要签到了");
            showSignGuide();
        } else {
            //需要签到
            LogUtil.info("没有签到，可以签到");
            // Signing starts without a tap whenever the count is nonzero. doSign's flag only stops
            // a second request while one is pending.
            doSign();
        }
    }

    /**
     * 签到
     */
    public void doSign() {
        // Blocks a second concurrent sign request. Both callbacks below clear the flag.
        if (signRequesting) {
            return;
        }

        // activityDetail supplies the activity type that is sent with the task-detail request.
        if (activityDetail == null) {
            ToastUtils.show("数据异常，请下拉刷新");
            return;
        }

        signRequesting = true;
        // Both callbacks dismiss this loading dialog before they clear the flag.
        LoadingDialog.show(mContext);
        ActivityApi.getInstance()
                .getTaskDetail(activityDetail.activityType, new BaseCallback() {
                    @Override
                    public void onFailure(ApiStatus status) {
                        LoadingDialog.dismiss();
                        signRequesting = false;
                    }

                    @Override
                    public void onData(Object data) {
                        LoadingDialog.dismiss();
                        signRequesting = false;
                        // This task detail carries continuity, award and awardToken, and
                        // showSignReward passes them on to SignDialog.
                        TaskDetailInfo info = (TaskDetailInfo) data;
                        LogUtil.error("【签到】奖励信息:" + info.toString());
                        showSignReward(info);
                    }
                });
    }
    //</editor-fold>

    //<editor-fold desc="宝箱">

    @OnClick(R.id.btn_get)
    public void onClickBtnGetBox() {
        openTreasureBox();
        EventReporter.reportEvent("sign_treasure_click");
    }

    /**
     * 打开宝箱，此操作会拿到奖励凭证
     */
    public void openTreasureBox() {
        // Same single-request guard as doSign, but with its own flag, so a sign request and a box
        // request can run at the same time.
        if (boxRequesting) {
            return;
        }

        // The box request needs childActivityType, and only a loaded detail provides it.
        if (childActivityInfo == null) {
            ToastUtils.show("数据异常，请下拉刷新");
            return;
        }

        boxRequesting = true;
        LoadingDialog.show(mContext);
        ActivityApi.getInstance()
                .getTaskDetail(childActivityInfo.childActivityType, new BaseCallback() {
                    @Override
                    public void onFailure(ApiStatus status) {
                        LoadingDialog.dismiss();
                        boxRequesting = false;
                        // Falls back to a generic retry message when the server status carries no
                        // message text.
                        String msg = status.getMsg();
                        ToastUtils.showError(TextUtils.isEmpty(msg) ? "获取活动信息失败，请重试" : msg);
                    }

                    @Override
                    public void onData(Object data) {
                        LoadingDialog.dismiss();
                        boxRequesting = false;
                        TaskDetailInfo info = (TaskDetailInfo) data;
                        // The award token in this task detail is redeemed only after the optional
                        // reward video, inside claimAward.
                        showRewardVideo(info);
                    }
                });
    }

    public String getChildActivityType() {
        // Returns the empty string rather than null when there is no detail or no child activity,
        // so the ad id lookup always gets a string key.
        return (activityDetail != null && activityDetail.childActivity != null) ? activityDetail.childActivity.childActivityType : "";
    }

    /**
     * 播放开宝箱的激励视频
     */
    public void showRewardVideo(final TaskDetailInfo info) {
        StartUpManager startUpManager = StartUpManager.getInstance();
        // Ad ids are keyed by the child activity type. Whether a video plays depends on
        // isAdEnabled for that inspire_video id.
        String inspireVideoID = startUpManager.getAdIdsDetail(getChildActivityType()).inspire_video;
        if (startUpManager.isAdEnabled(inspireVideoID)) {
            //开启激励视频
            CommonParams commonParams = new CommonParams("签到-激励视频", inspireVideoID, "act_sign");
            EventRecord eventRecord = EventReporter.buildInspireVideoAd(commonParams);
            RewardVideoAdHelper rewardVideoAdHelper = new RewardVideoAdHelper();
            // mContext is cast to Activity, so this view needs an Activity context. onComplete
            // does nothing; the claim happens in onClose, so closing the video triggers the award.
            rewardVideoAdHelper.loadRewardVideo((Activity) mContext, inspireVideoID, false, eventRecord, new AdBase2.AdCallback() {
                @Override
                public void onComplete() {

                }

                @Override
                public void onClose() {
                    claimAward(info);
                }
            });
        } else {
            //关闭激励视频，直接领奖
            claimAward(info);
        }
    }

    /**
     * 完成签到，领取奖励金币数
     */
    public void claimAward(TaskDetailInfo info) {
        // Only onData is overridden, so failures reach BaseCallback's default onFailure.
        requestAward(1, info.awardToken, new BaseCallback() {
            @Override
            public void onData(Object data) {
                // The dialog shows the award from the task detail together with the child
                // activity's continuity condition, or 0 when no child activity is cached.
                int continuity = childActivityInfo != null ? childActivityInfo.continuityCondition : 0;
                new SignRewardDialog((Activity) mContext, info.award, continuity).show();
            }
        });
    }

    /**
     * Both outcomes close the loading dialog, call the caller's callback first, then reload
     * detail. On failure the caller's onFailure receives null rather than the status. Gold is
     * refreshed on success only.
     */
    public void requestAward(int callWay, String awardToken, final BaseCallback callback) {
        // Both callbacks dismiss this loading dialog first.
        LoadingDialog.show(mContext);
        ActivityApi.getAward(callWay, awardToken, new BaseCallback() {
                    @Override
                    public void onFailure(ApiStatus status) {
                        LoadingDialog.dismiss();
                        LogUtil.info("获取奖励-失败" + status.getMsg());
                        ToastUtils.showError("获取奖励失败" + status.getMsg());
                        if (callback != null) {
                            callback.onFailure(null);
                        }
                        // Reloading after a failure re-renders the tip and the box from the
                        // server's current state.
                        loadDetail();
                    }

                    @Override
                    public void onData(Object data) {
                        LoadingDialog.dismiss();
                        LogUtil.info("获取奖励-成功");
                        ToastUtils.show("领取金豆成功");
                        if (callback != null) {
                            callback.onData(null);
                        }
                        loadDetail();
                        // Gold is refreshed with a null callback, so its result is not observed
                        // here.
                        refreshUserGold();
                    }
                });
    }
    //</editor-fold>

    //<editor-fold desc="签到">

    /**
     * 显示签到奖励
     */
    public void showSignReward(final TaskDetailInfo info) {
        //设置标志位，签到弹窗显示过了，那么额外弹出的签到引导就不再显示了
        signPopupShown = true;

        // SignDialog's ad ids always come from the act_sign entry, whereas the box flow keys them
        // by child activity type.
        AdIdsDetail adIdsDetail = StartUpManager.getInstance().getAdIdsDetail("act_sign");

        // A separate ActivityDetailInfo that carries only the act_sign type is built for the event
        // set; activityDetail is not reused.
        ActivityDetailInfo activityInfo = new ActivityDetailInfo();
        activityInfo.activityType = "act_sign";
        AdEventSet adEventSet = AdEventSetBuilder.buildEventSet("签到", adIdsDetail, activityInfo, info);
        new SignDialog(
                (Activity) mContext,
                info.continuity,
                childActivityInfo,
                info.award,
                info.awardToken,
                adIdsDetail.popup_bean,
                adIdsDetail.inspire_video,
                adIdsDetail.popup_bean,
                adEventSet,
                new BaseCallback() {
                    @Override
                    public void onData(Object data) {
                        super.onData(data);
                        // After the dialog reports success, the detail is reloaded and the gold
                        // refreshed. A failure is only logged, after the base handling.
                        loadDetail();
                        refreshUserGold();
                    }

                    @Override
                    public void onFailure(ApiStatus status) {
                        super.onFailure(status);
                        LogUtil.error("签到后领取金币失败");
                    }
                }
        ).show();
    }

    public void refreshUserGold() {
        ActivityApi.refreshUserGold(null);
    }
    //</editor-fold>

    //<editor-fold desc="签到引导">

    /**
     * 显示签到引导
     */
    public void showSignGuide() {
        // signPopupShown is shared with showSignReward and is never reset. The guide therefore
        // appears at most once per view instance, and never after the sign dialog has been shown.
        if (signPopupShown) {
            return;
        }
        signPopupShown = true;
        ExtraSignManager.showExtraSignReward((Activity) mContext);
    }
    //</editor-fold>
}
