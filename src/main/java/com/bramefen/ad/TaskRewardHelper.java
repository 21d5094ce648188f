/*
 * Fetches a task's detail for an activity type and, when the detail carries a positive award with
 * a token, shows a double-reward dialog built from the ad ids configured for that type. A loading
 * dialog covers the request and is dismissed on both success and failure. For the two recognised
 * activity types a tracking event set is built and passed into the dialog; for any other type it
 * is null.
 */
package com.bramefen.ad;

import android.app.Activity;
import android.text.TextUtils;

import com.ch.base.net.ApiStatus;
import com.ch.base.net.BaseCallback;
import com.ch.base.utils.ToastUtils;
import com.ch.base.utils.log.LogUtil;
import com.bramefen.base.AppConstants;
import com.bramefen.dialog.DoubleRewardDialog;
import com.bramefen.goldevent.GoldCountEvent;
import com.bramefen.manager.ActivityApi;
import com.bramefen.manager.StartUpManager;
import com.bramefen.newInfo.info.ActivityDetailInfo;
import com.bramefen.newInfo.info.AdIdsDetail;
import com.bramefen.newInfo.info.TaskDetailInfo;
import com.bramefen.tracking.AdEventSet;
import com.bramefen.tracking.AdEventSetBuilder;
import com.pc.chui.widget.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

public class TaskRewardHelper {
    public static void showTaskReward(final Activity context, final String activityType) {
        LoadingDialog.show(context);
        ActivityApi.getInstance().getTaskDetail(activityType, new BaseCallback() {
            @Override
            public void onData(Object data) {
                LoadingDialog.dismiss();
                TaskDetailInfo taskInfo = (TaskDetailInfo) data;

                ActivityDetailInfo activityInfo = new ActivityDetailInfo();
                activityInfo.activityType = activityType;

                AdIdsDetail adIdsDetail = StartUpManager.getInstance().getAdIdsDetail(activityType);

                // Stays null for any activity type other than act_jz and act_withdraw, and the
                // dialog then receives that null.
                AdEventSet eventSet = null;

                if ("act_jz".equals(activityType)) {
                    eventSet = AdEventSetBuilder.buildEventSet("首次记账",
                            adIdsDetail, activityInfo, taskInfo);
                }

                if ("act_withdraw".equals(activityType)) {
                    eventSet = AdEventSetBuilder.buildEventSet("首次提现",
                            adIdsDetail, activityInfo, taskInfo);
                }

                showAwardDialog(context, taskInfo, activityType, eventSet);
            }

            @Override
            public void onFailure(ApiStatus status) {
                // On failure the loading dialog is removed and nothing else is shown.
                LoadingDialog.dismiss();
            }
        });
    }

    private static void showAwardDialog(Activity context, TaskDetailInfo taskInfo,
                                        String activityType,
                                        AdEventSet eventSet) {
        // No dialog appears when the data is missing, the award is zero or negative, or the token
        // is empty; for example, award 0 with a token does nothing.
        if (taskInfo != null && taskInfo.award > 0 && !TextUtils.isEmpty(taskInfo.awardToken)) {
            AdIdsDetail adIdsDetail = StartUpManager.getInstance().getAdIdsDetail(activityType);

            // Ad ids are looked up again here from the activity type. popup_bean is passed in two
            // argument positions, with inspire_video between them.
            DoubleRewardDialog dialog = new DoubleRewardDialog(context, taskInfo.award, taskInfo.awardToken,
                    adIdsDetail.popup_bean,
                    adIdsDetail.inspire_video,
                    adIdsDetail.popup_bean,
                    eventSet,
                    new BaseCallback() {
                        @Override
                        public void onData(Object data) {
                            super.onData(data);
                            LogUtil.info("获取奖励-成功");
                            // A GoldCountEvent of the more-tasks type is posted after both success
                            // and failure, so subscribers refresh gold counts either way; failure
                            // also shows a retry toast.
                            EventBus.getDefault().post(new GoldCountEvent(AppConstants.MORE_TASKS_TYPE));
                        }

                        @Override
                        public void onFailure(ApiStatus status) {
                            super.onFailure(status);
                            LogUtil.info("获取奖励-失败");
                            ToastUtils.showToast("获取奖励失败，请重试");
                            EventBus.getDefault().post(new GoldCountEvent(AppConstants.MORE_TASKS_TYPE));
                        }
                    });

            dialog.setButtonText("更多赚钱任务");

            dialog.show();
        }
    }
}
