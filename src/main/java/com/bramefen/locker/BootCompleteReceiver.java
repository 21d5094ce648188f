/*
 * Starts LockerService with the given context for each broadcast this receiver gets.
 */
package com.bramefen.locker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 监听开机完成广播
 */
public class BootCompleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LockerService.start(context);
    }
}
