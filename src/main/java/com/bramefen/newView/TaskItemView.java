/*
 * Shows one task card with its icon, name and description, and routes its play button by the
 * task's activityType. A bookkeeping task opens the add-record screen. A withdraw task opens the
 * cash-out screen or the login screen, depending on the login state. A video task runs a reward-ad
 * flow and an idiom task opens the game. A share task does nothing, and any other type is routed
 * by the prefix of activityUrl. The video flow is a chain: check that the ad slot is enabled,
 * fetch the task detail, load the reward video if uses remain, and when the ad closes show a
 * reward dialog that claims the award and refreshes the user's gold. Every press ends with
 * reportPageRouter, whichever branch ran.
 */
package com.bramefen.newView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ch.base.BaseApplication;
import com.ch.base.net.ApiStatus;
import com.ch.base.net.BaseCallback;
import com.ch.base.utils.ToastUtils;
import com.ch.base.utils.log.LogUtil;
import com.bramefen.activityNew.ChangeMoenyActivity;
import com.bramefen.activityNew.RecordAddActivity;
import com.bramefen.ad.AdBase2;
import com.bramefen.ad.RewardVideoAdHelper;
import com.bramefen.dialog.NewRewardDialog;
import com.bramefen.dialog.UseUpDialog;
import com.bramefen.game.idioms.GameIdiomsActivity;
import com.bramefen.login.activity.LoginActivity;
import com.bramefen.login.user.LoginManager;
import com.bramefen.manager.ActivityApi;
import com.bramefen.manager.StartUpManager;
import com.bramefen.newInfo.info.ActivityDetailInfo;
import com.bramefen.newInfo.info.AdIdsDetail;
import com.bramefen.newInfo.info.TaskDetailInfo;
import com.bramefen.newInfo.info.TaskInfo;
import com.bramefen.tracking.AdEventSet;
import com.bramefen.tracking.AdEventSetBuilder;
import com.bramefen.tracking.CommonParams;
import com.bramefen.tracking.EventRecord;
import com.bramefen.tracking.EventReporter;
import com.lee.orange.record.books.R;

import lch.com.imageloader.glide.ProgressGlideLoader;

public class TaskItemView extends TastBaseView {
    @BindView(R.id.icon_img)
    ImageView       mIconImg;
    @BindView(R.id.title_tv)
    TextView        mTitleTv;
    @BindView(R.id.summary_tv)
    TextView        mSummaryTv;


    public TaskItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.task_item_view;
    }

    @Override
    protected void initView(Context context) {

    }

    @Override
    protected void initListener(Context context) {

    }

    @Override
    public void setData(TaskInfo info) {
        // The base class handles info first; this view then fills its own icon, title and
        // description from the same object.
        super.setData(info);
        ProgressGlideLoader.load(mIconImg, (Object) info.activityIcon);
        mTitleTv.setText(info.activityName);
        mSummaryTv.setText(info.activityDescribe);


    }


    @OnClick(R.id.btn_play)
    public void goToActivity() {
        // taskInfo is inherited. Without it, only the error toast shows, but reportPageRouter
        // below still runs.
        if (taskInfo != null) {
            String activityType = taskInfo.activityType;
            // activityType must be non-null, because equals is called on it directly.
            if (activityType.equals("act_jz")) {
                //  跳转记账页面 立即记账
                RecordAddActivity.start(getContext());
            } else if (activityType.equals("act_withdraw")) {
                //  跳转到提现页面
                //1.判断是否已经登录
                boolean loggedIn = LoginManager.getInstance().isLoggedIn();
                // A logged-out user is sent to login instead of to the withdrawal screen.
                if (loggedIn) {
                    ChangeMoenyActivity.start(getContext());
                } else {
                    LoginActivity.start(getContext());
                }
            } else if (activityType.equals("act_share")) {
                //分享：不做处理
            } else if (activityType.equals("act_video")) {
                //                播放视频
                StartUpManager instance = StartUpManager.getInstance();
                // Ad ids are looked up on the first video press, keyed by the activity type, and
                // the cached value is reused on later presses.
                if (adIds == null) {
                    adIds = instance.getAdIdsDetail(activityType);
                    LogUtil.error("dev2", "mVideoAdIdsDetail:" + adIds.toString());
                }
                // mContext must be an Activity, because the ad and both dialogs are given it as
                // one; the cast fails otherwise.
                playVideoAd((Activity) mContext, activityType, adIds);

            } else if (activityType.equals("act_idiom")) {
                //                成语闯关
                if (taskInfo != null) {

                    GameIdiomsActivity.start(getContext(), taskInfo);
                } else {
                    ToastUtils.showTip("数据异常，打开活动失败");
                }
            } else {
                //                按url跳转
                String url = taskInfo.activityUrl;
                // indexOf(...) == 0 is a starts-with test, so http and https links both take this
                // first branch. The "download:" prefix below is 9 characters long, and what
                // follows it goes to openUrl.
                if (url.indexOf("http") == 0) {
                    openActivity();
                } else if (url.indexOf("router:") == 0) {
                    url = url.substring(6);
                } else if (url.indexOf("download:") == 0) {
                    // 下载app
                    openUrl(url.substring(9));
                } else if (url.indexOf("h5:") == 0) {
                    // Skips the 3 characters of "h5:", so the rest of the string is opened as the
                    // link.
                    String substring = url.substring(3);
                    Intent intent = new Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse(substring))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The activity is started from the application context, which needs
                    // FLAG_ACTIVITY_NEW_TASK on the intent.
                    BaseApplication.getApplication().startActivity(intent);
                }
            }
        } else {
            ToastUtils.showTip("数据异常，打开活动失败");

        }

        // Runs after every branch, including the share branch that does nothing and the error
        // toast.
        reportPageRouter();
    }

    /**
     * Ad ids for this card, filled by the first video press and then kept for the life of the
     * view.
     */
    AdIdsDetail adIds;


    public void playVideoAd(final Activity activity, final String activityType, final AdIdsDetail detail) {

        // The slot id is read from the adIds field, not from detail, so goToActivity must set
        // adIds first. detail is only passed on to the reward dialog.
        final String pageVideo = adIds.page_video;
        boolean adEnabled = StartUpManager.getInstance().isAdEnabled(pageVideo);
        // When the slot is disabled, a toast shows and no request is made.
        if (!adEnabled) {
            ToastUtils.show("活动还没开始,敬请留意");
            return;
        }


        ActivityApi.getInstance().getTaskDetail(activityType, new BaseCallback() {
            @Override
            public void onData(Object data) {

                // The callback result is used as a TaskDetailInfo; its remaining count decides the
                // next step.
                final TaskDetailInfo detailInfo = (TaskDetailInfo) data;
                LogUtil.error("dev2", "【看视频领金豆】奖励信息:" + detailInfo.toString());
                // Only a positive canParticipateCount loads the ad. A count of 0 shows the used-up
                // dialog instead.
                if (detailInfo.canParticipateCount > 0) {
                    EventRecord record = EventReporter.buildInspireVideoAd(new CommonParams("看视频赚金币 - page_video", pageVideo, activityType));
                    RewardVideoAdHelper rewardVideoAdHelper = new RewardVideoAdHelper();
                    // The reward is tied to the ad's close callback, so the claim dialog appears
                    // when the ad closes. onComplete adds nothing.
                    rewardVideoAdHelper.loadRewardVideo(activity, pageVideo, false, record, new AdBase2.AdCallback() {
                        @Override
                        public void onClose() {
                            showRewardDialog(activity, activityType, detailInfo, detail);

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                } else {
                    showNoTaskDialog();
                }

            }
        });


    }


    /**
     * The dialog claims detailInfo.award with awardToken. On success the user's gold is refreshed;
     * on failure a retry toast shows.
     */
    public void showRewardDialog(Activity activity, final String activityType, TaskDetailInfo detailInfo, AdIdsDetail detail) {
        // Only activityType is set on this object, which feeds the event set built for tracking.
        ActivityDetailInfo activityDetail = new ActivityDetailInfo();
        activityDetail.activityType = activityType;

        AdEventSet eventSet = AdEventSetBuilder.buildEventSet("看视频赚金币", detail, activityDetail, detailInfo);
        NewRewardDialog dialog = new NewRewardDialog(
                activity,
                detailInfo.award,
                detailInfo.awardToken,
                detail.popup_bean,
                detail.inspire_video,
                detail.popup_bean,
                eventSet, new BaseCallback() {
            @Override
            public void onData(Object data) {
                super.onData(data);
                LogUtil.info("获取奖励-成功");
                ActivityApi api = ActivityApi.getInstance();
                // The refresh is started with a null callback, so its result is not handled here.
                api.refreshUserGold(null);
            }

            @Override
            public void onFailure(ApiStatus status) {
                super.onFailure(status);
                LogUtil.info("获取奖励-失败");
                ToastUtils.showTip("获取奖励失败，请重试");
            }
        });
        dialog.show();
    }


    public void showNoTaskDialog() {
        // Uses mContext as an Activity, the same requirement as the video flow.
        UseUpDialog dialog = new UseUpDialog((Activity) mContext, null);
        dialog.show();
    }


    public static void openUrl(String url) {
        try {
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://" + url;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse(url))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApplication.getApplication().startActivity(intent);
        } catch (Exception ex) {
            ToastUtils.showText("打开失败，请检查浏览器是否正常!---" + url);
        }
    }
}
