/*
 * Shows the answer-activity start notification when a broadcast with the matching action arrives;
 * a broadcast with any other action is ignored.
 */
package com.bramefen.game.answer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ch.base.utils.log.LogUtil;
import com.bramefen.activity.MainActivity;
import com.bramefen.utils.notification.NotificationUtils;

public class AnswerAlarmReceiver extends BroadcastReceiver {

    public static String ACTION_START_INFO = "action_sart_info";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_START_INFO.equals(intent.getAction())) {
            LogUtil.debug("AlarmReceiver", "log log log");
            NotificationUtils.createChannels(context);
            // Two notifications are posted with the same title and text: one opens MainActivity
            // when tapped, and the other is the counter variant, which is given no target
            // activity.
            NotificationUtils.showNotification(context,
                    "答题活动开始啦", "赶紧参与活动赢取大奖", MainActivity.class);
            NotificationUtils.showNotificationWithCounter(context,
                    "答题活动开始啦", "赶紧参与活动赢取大奖", null);
        }
    }
}
