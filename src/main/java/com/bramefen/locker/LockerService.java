/*
 * Background service that watches for the screen turning off. On each screen-off broadcast it
 * launches LockerActivity and posts a StatusEvent on the default EventBus. The receiver lives as
 * long as the service: it is registered in onCreate and removed in onDestroy.
 */
package com.bramefen.locker;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.bramefen.event.StatusEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps a screen-off receiver registered: when the screen goes off it opens the lock screen and
 * tells the app's screens, so the next one started shows the lock-screen ad.
 */
public class LockerService extends Service {

    private static final int STATUS_SCREEN_OFF = 0;

    /**
     * Registered at runtime because screen-off broadcasts are not delivered to receivers declared
     * in the manifest.
     */
    private BroadcastReceiver screenOffReceiver;

    public static void start(Context context) {
        context.startService(new Intent(context, LockerService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        screenOffReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                    LockerActivity.launch(context);
                    // Posted after the launch; subscribers receive status 0, which stands for
                    // screen off.
                    EventBus.getDefault().post(new StatusEvent(STATUS_SCREEN_OFF));
                }
            }
        };
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Asks the system to recreate the service after it is killed, so the receiver gets
        // registered again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenOffReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
