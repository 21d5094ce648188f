/*
 * Schedules and cancels a one-shot wake-up alarm that later delivers the start-info broadcast to
 * AnswerAlarmReceiver. Both operations build the same PendingIntent, so a cancel reaches the alarm
 * that a schedule set.
 */
package com.bramefen.game.answer;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.bun.miitmdid.core.JLibrary;
import com.ch.base.BaseApplication;

public class AnswerAlarmScheduler {
    AlarmManager alarmManager = (AlarmManager) BaseApplication.getApplication().getSystemService(Context.ALARM_SERVICE);

    /**
     * 安排一个定时任务在指定的延迟时间之后执行
     *
     * @param delayTime 延迟的时间，以毫秒为单位
     */
    public void scheduleAlarm(long delayTime) {
        PendingIntent pendingIntent = getPendingIntent();
        // The delay is added to the current wall-clock time, so scheduleAlarm(60000) fires about
        // one minute from now. Scheduling again replaces the earlier alarm because the
        // PendingIntent matches.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delayTime, pendingIntent);
    }

    public void cancelAlarm() {
        PendingIntent pendingIntent = getPendingIntent();
        alarmManager.cancel(pendingIntent);
    }

    public PendingIntent getPendingIntent() {
        Intent intent = new Intent(JLibrary.context, AnswerAlarmReceiver.class);
        intent.setAction(AnswerAlarmReceiver.ACTION_START_INFO);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                JLibrary.context, 0, intent, 0);
        return pendingIntent;
    }
}
