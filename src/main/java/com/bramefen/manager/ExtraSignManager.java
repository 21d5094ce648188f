/*
 * Shows the extra sign-in reward dialog. It loads the act_extra_sign task detail, looks up the ad
 * configuration for the same activity type from StartUpManager, builds a tracking event set, and
 * opens HasSignDialog with the award, its token and the ad ids. If the detail request fails, the
 * failure is only logged and no dialog appears.
 */
package com.bramefen.manager;

import android.app.Activity;

import com.ch.base.net.ApiStatus;
import com.ch.base.net.BaseCallback;
import com.ch.base.utils.log.LogUtil;
import com.bramefen.dialog.HasSignDialog;
import com.bramefen.newInfo.info.ActivityDetailInfo;
import com.bramefen.newInfo.info.AdIdsDetail;
import com.bramefen.newInfo.info.TaskDetailInfo;
import com.bramefen.tracking.AdEventSet;
import com.bramefen.tracking.AdEventSetBuilder;

/**
 * 额外签到奖励
 */

public class ExtraSignManager {

    // 显示额外签到奖励
    public static void showExtraSignReward(final Activity activity) {
        ActivityApi.getInstance().getTaskDetail("act_extra_sign", new BaseCallback() {
            @Override
            public void onData(Object data) {
                // getTaskDetail delivers only non-null data here, so taskInfo can be dereferenced
                // without a check.
                final TaskDetailInfo taskInfo = (TaskDetailInfo) data;
                LogUtil.error("【已签到】奖励信息:" + taskInfo.toString());
                // Falls back to an empty AdIdsDetail when the startup config has no entry for this
                // activity type.
                AdIdsDetail adDetail = StartUpManager.getInstance().getAdIdsDetail("act_extra_sign");
                LogUtil.error("【已签到】广告:" + adDetail.toString());
                // Only activityType is filled in, so the event set gets no other activity fields.
                ActivityDetailInfo activityInfo = new ActivityDetailInfo();
                activityInfo.activityType = "act_extra_sign";
                AdEventSet adEventSet = AdEventSetBuilder.buildEventSet("已签到dialog", adDetail, activityInfo, taskInfo);
                new HasSignDialog(activity, taskInfo.award, taskInfo.awardToken, adDetail.popup_bean, adDetail.inspire_video, adDetail.popup_bean, adEventSet, new BaseCallback() {
                    @Override
                    public void onData(Object data) {
                        super.onData(data);
                    }

                    // Across these APIs onFailure carries failures, so this path is logged as a
                    // failed claim.
                    @Override
                    public void onFailure(ApiStatus status) {
                        super.onFailure(status);
                        LogUtil.error("领取金豆失败");
                    }
                }).show();
            }

            @Override
            public void onFailure(ApiStatus status) {
                super.onFailure(status);
                LogUtil.error("【已签到】请求失败:" + status.toString());
            }
        });
    }
}
