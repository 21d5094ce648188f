/*
 * Claims the newcomer reward in two steps. It fetches the act_newer task detail, then claims that
 * detail's award token with multiple 1. On success it records a persistent claimed flag and shows
 * the reward dialog. The flag lives in preferences under one key, and isNewUserAwarded reads it.
 */
package com.bramefen.manager;

import android.app.Activity;

import com.ch.base.BaseApplication;
import com.ch.base.net.ApiStatus;
import com.ch.base.net.BaseCallback;
import com.ch.base.utils.PrefsUtil;
import com.ch.base.utils.log.LogUtil;
import com.bramefen.dialog.NewUserRewardDialog;
import com.bramefen.newInfo.info.TaskDetailInfo;

/**
 * 新用户奖励
 */

public class NewUserAwardManager {

    private static final String newUserAwardKey = "key_new_user_award";

    /**
     * 获取新手奖励
     */
    public static void showNewUserAward(final Activity activity, final BaseCallback callback) {
        // The caller's callback hears only about a failed detail request: onData is never called
        // on it, and a failed claim is not forwarded.
        ActivityApi.getInstance().getTaskDetail("act_newer", new BaseCallback() {
            @Override
            public void onData(Object data) {
                final TaskDetailInfo taskInfo = (TaskDetailInfo) data;
                LogUtil.error("【新手】奖励信息:" + taskInfo.toString());
                //显示新用户奖励
                receiveNewUserAward(activity, taskInfo);
            }

            @Override
            public void onFailure(ApiStatus status) {
                super.onFailure(status);
                if (callback != null) {
                    callback.onFailure(status);
                }
            }
        });
    }

    /**
     * 领取新用户奖励
     */
    public static void receiveNewUserAward(final Activity activity, final TaskDetailInfo taskInfo) {

        // The claimed flag is set only after the server confirms, so a failed claim leaves it
        // unchanged.
        ActivityApi.getAward(1, taskInfo.awardToken, new BaseCallback() {
            @Override
            public void onData(Object data) {
                LogUtil.info("获取奖励-成功");
                NewUserAwardManager.setNewUserAwarded(true);
                //显示新用户奖励弹窗
                new NewUserRewardDialog(activity, taskInfo.award).show();
            }

            @Override
            public void onFailure(ApiStatus status) {
                super.onFailure(status);
            }
        });
    }

    //新手奖励是否已经领取过
    public static boolean isNewUserAwarded() {
        // Defaults to false when the flag has never been written.
        return PrefsUtil.get(BaseApplication.getApplication(), newUserAwardKey, false);
    }

    //设置是否已领取新手奖励
    public static void setNewUserAwarded(boolean state) {
        PrefsUtil.put(BaseApplication.getApplication(), newUserAwardKey, state);
    }

}
