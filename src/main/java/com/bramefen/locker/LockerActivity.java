/*
 * Shows a full-screen lock screen above the keyguard with the time, the date, the battery level, a
 * charging indicator and optional swipe ads over the wallpaper. onCreate sets the window flags,
 * registers a receiver, inflates and binds the views, then adds the ads and the background. The
 * dynamically registered ScreenStateReceiver passes each broadcast's action to handleScreenAction,
 * which refreshes the time, the battery or the charging indicator. Dragging the TouchToUnLockView
 * fades and enlarges the content. A completed slide finishes this activity and opens
 * SplashActivity, and an aborted one restores the content.
 */
package com.bramefen.locker;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ch.admodel.locker.util.ChargeStatus;
import com.ch.admodel.locker.util.LockTimeFormatter;
import com.ch.admodel.locker.util.ViewFinder;
import com.ch.admodel.locker.widget.TouchToUnLockView;
import com.bramefen.activityNew.SplashActivity;
import com.bramefen.manager.StartUpManager;
import com.bramefen.newInfo.info.AdIdsDetail;
import com.bramefen.newView.ad.adview.AdSwipeView;
import com.lee.orange.record.books.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class LockerActivity extends Activity {

    private static final String TAG = "LockerActivityBack";

    protected ScreenStateReceiver screenReceiver;

    /**
     * FLAG_ACTIVITY_NEW_TASK is required when the context is not an Activity, such as a service or
     * receiver.
     */
    public static void launch(Context context) {
        Intent viewIntent = new Intent(context, LockerActivity.class);
        viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(viewIntent);
    }

    /**
     * Shared by updateTime, which resets it to the current time on each call.
     */
    private Calendar calendar = GregorianCalendar.getInstance();

    /**
     * The patterns follow the device locale: "EEEE" gives the full weekday name and "MMM d" the
     * short month and day, so updateTime shows a line such as "Monday    Mar 5".
     */
    private SimpleDateFormat weekdayFormat = new SimpleDateFormat("EEEE", Locale.getDefault());
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d", Locale.getDefault());

    /**
     * Any callbacks still queued on this main-thread handler are dropped in onDestroy.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window flags are applied before setContentView, so the first frame is already full
        // screen and shown over the keyguard.
        applyWindowFlags(getWindow());

        // Registering before the views are bound works because broadcasts reach this receiver on
        // the main thread, which is busy until onCreate returns.
        registerScreenReceiver();
        setContentView(R.layout.activity_locker);
        bindViews();

        // Must follow bindViews, because loadSwipeAds adds its view to unlockView.
        loadSwipeAds();

        RelativeLayout contentView = ButterKnife.findById(this, R.id.mSlideContainer);

        setWallpaperBackground(contentView);

    }

    /**
     * Uses the current system wallpaper as the background of the slide container. Any exception
     * while reading it is printed, and the background set in the layout stays.
     */
    private void setWallpaperBackground(View contentView) {

        try {
            WallpaperManager.getInstance(getApplicationContext()).suggestDesiredDimensions(1280, 1080);
            Drawable wallpaperDrawable = WallpaperManager.getInstance(getApplicationContext()).getDrawable();
            contentView.setBackground(wallpaperDrawable);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the ad ids for the "act_lock" slot. Nothing is added unless swiper_01 is enabled.
     * swiper_02 joins the list only when it is non-empty, so an enabled swiper_01 with an empty
     * swiper_02 gives a one-item list.
     */
    public void loadSwipeAds() {
        StartUpManager startUpManager = StartUpManager.getInstance();
        AdIdsDetail adIdsDetail = startUpManager.getAdIdsDetail("act_lock");

        String swipeAdId01 = adIdsDetail.swiper_01;
        String swipeAdId02 = adIdsDetail.swiper_02;
        if (startUpManager.isAdEnabled(swipeAdId01)) {
            ArrayList<String> swipeAdCodes = new ArrayList<>();
            swipeAdCodes.add(swipeAdId01);
            if (!TextUtils.isEmpty(swipeAdId02)) {
                swipeAdCodes.add(swipeAdId02);
            }

            AdSwipeView adSwipeView = new AdSwipeView(this);
            adSwipeView.setAdCodes(swipeAdCodes);

            unlockView.addAdView(adSwipeView);
        }

    }

    /**
     * Unregistering here keeps the receiver from outliving the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterScreenReceiver();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * These views are null until bindViews runs. The broadcast handlers and lifecycle methods rely
     * on them being set.
     */
    private View chargeContainer;
    private View contentContainer;
    private TextView timeView;
    private TextView dateView;
    private ImageView batteryIcon;
    private TextView batteryPercentView;
    private TouchToUnLockView unlockView;

    private void bindViews() {
        // 是否充电
        chargeContainer = ViewFinder.findView(this, R.id.linel_ChargeContainer);
        // 内容容器
        contentContainer = ViewFinder.findView(this, R.id.relel_ContentContainer);
        // 时间
        timeView = (TextView) ViewFinder.findView(this, R.id.txtv_LockTime);
        // 日期
        dateView = (TextView) ViewFinder.findView(this, R.id.txtv_LockDate);
        // 电池图标
        batteryIcon = (ImageView) ViewFinder.findView(this, R.id.imgv_BatteryIcon);
        // 电池电量
        batteryPercentView = (TextView) ViewFinder.findView(this, R.id.txtv_ChargePercent);
        // 滑动容器
        unlockView = (TouchToUnLockView) ViewFinder.findView(this, R.id.tulv_UnlockView);

        // The value passed to onSlidePercent is the slide progress, with 0 at the start and 1 at
        // full travel.
        unlockView.setOnTouchToUnlockListener(new TouchToUnLockView.UnlockListener() {
            @Override
            public void onSlideStart() {
                // 开始滑动时 显示内容背景
                if (contentContainer != null) contentContainer.setBackgroundColor(Color.parseColor("#66000000"));
            }

            @Override
            public void onSlidePercent(float alpha) {
                if (contentContainer != null) {
                    // The opacity is 1 minus the progress, floored at 0.05. A progress of 0.5
                    // gives 0.5, while 0.97 gives 0.05, so the content never fully disappears.
                    contentContainer.setAlpha(!(1 - alpha < 0.05f) ? 1 - alpha : 0.05f);
                    // The progress is capped at 1, so the scale grows from 1.0 to at most 1.08.
                    // For example, a progress of 0.5 gives 1.04.
                    float scaleX = alpha > 1 ? 1f : alpha;
                    float scaleY = alpha > 1 ? 1f : alpha;
                    contentContainer.setScaleX(1 + 0.08f * scaleX);
                    contentContainer.setScaleY(1 + 0.08f * scaleY);
                }
            }

            @Override
            public void onSlideToUnlock() {
                Log.d(TAG, "onSlideToUnlock.....onSlideToUnlock....");
                // The lock screen is finished first, then the splash screen is opened from its
                // context.
                finish();
                SplashActivity.launch(LockerActivity.this, "锁屏2开屏-锁屏组合开屏-开屏广告");
            }

            @Override
            public void onSlideAbort() {
                // 恢复
                if (contentContainer != null) {
                    contentContainer.setAlpha(1f);
                    contentContainer.setBackgroundColor(Color.TRANSPARENT);
                    contentContainer.setScaleX(1f);
                    contentContainer.setScaleY(1f);
                }
            }
        });

        // Sets the starting charging state. After that, the power connected and disconnected
        // broadcasts keep the indicator in sync.
        if (ChargeStatus.isCharging(this)) {
            chargeContainer.setVisibility(View.VISIBLE);
        } else {
            chargeContainer.setVisibility(View.GONE);
        }

        updateTime();
        updateBattery();
    }

    /**
     * Empty on purpose, so the back key cannot dismiss the lock screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * The null check stops a second registration. unregisterScreenReceiver clears the field, so
     * registering again works afterwards.
     */
    public void registerScreenReceiver() {
        if (screenReceiver == null) {
            IntentFilter filter = new IntentFilter();
            // ACTION_BATTERY_CHANGED is sticky, so the current battery state arrives right after
            // registration. ACTION_TIME_TICK comes once a minute and is delivered only to
            // receivers registered in code, like this one.
            filter.addAction(Intent.ACTION_BATTERY_CHANGED);
            filter.addAction(Intent.ACTION_TIME_TICK);
            filter.addAction(Intent.ACTION_POWER_CONNECTED);
            filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            screenReceiver = new ScreenStateReceiver();
            registerReceiver(screenReceiver, filter);
        }
    }

    public void unregisterScreenReceiver() {
        if (screenReceiver != null) {
            unregisterReceiver(screenReceiver);
            screenReceiver = null;
        }
    }

    /**
     * The time text comes from LockTimeFormatter. The date line joins the weekday and date formats
     * with four spaces.
     */
    private void updateTime() {
        calendar.setTimeInMillis(System.currentTimeMillis());
        timeView.setText(LockTimeFormatter.formatTime(this, System.currentTimeMillis()));
        dateView.setText(weekdayFormat.format(calendar.getTime()) + "    " + dateFormat.format(calendar.getTime()));
    }

    /**
     * Picks the icon by level: 0–30, 31–60, 61–99, and exactly 100. For example, 45 shows the 60
     * icon. Below 100, an animatable icon runs only while charging and is stopped otherwise.
     */
    private void updateBattery() {
        int batteryLevel = ChargeStatus.getBatteryLevel(this);
        batteryPercentView.setText(batteryLevel + "%");
        if (batteryLevel <= 30) {
            batteryIcon.setImageResource(R.drawable.lock_battery_charging_30);
        } else if (batteryLevel <= 60) {
            batteryIcon.setImageResource(R.drawable.lock_battery_charging_60);
        } else if (batteryLevel < 100) {
            batteryIcon.setImageResource(R.drawable.lock_battery_charging_90);
        } else if (batteryLevel == 100) {
            batteryIcon.setImageResource(R.drawable.ic_lock_charge_four);
        }

        if (batteryLevel < 100 && batteryIcon.getDrawable() instanceof Animatable) {
            Animatable animatable = ((Animatable) batteryIcon.getDrawable());
            if (ChargeStatus.isCharging(this)) {
                animatable.start();
            } else {
                animatable.stop();
            }
        }
    }

    /**
     * Battery, time and power broadcasts update the views. Screen off, screen on and user present
     * are received but change nothing.
     */
    protected void handleScreenAction(String action) {
        if (!TextUtils.isEmpty(action)) {
            if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
                //电量变化
                updateBattery();
            } else if (action.equals(Intent.ACTION_TIME_TICK)) {
                //时间变化
                updateTime();
            } else if (action.equals(Intent.ACTION_POWER_CONNECTED)) {
                //连上电源
                chargeContainer.setVisibility(View.VISIBLE);
            } else if (action.equals(Intent.ACTION_POWER_DISCONNECTED)) {
                //断开电源
                chargeContainer.setVisibility(View.GONE);
            } else if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                //灭屏动作
            }
        }
    }


    /**
     * unlockView.resume and unlockView.pause are paired with this activity's own resume and pause.
     */
    @Override
    public void onResume() {
        super.onResume();
        unlockView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        unlockView.pause();
    }

    /**
     * Unlike launch, this also keeps the lock screen out of the recent-apps list and brings an
     * existing task to the front.
     */
    public static void launchWithFlags(Context context) {
        Intent intent = createLaunchIntent(context);
        context.startActivity(intent);
    }

    @NonNull
    private static Intent createLaunchIntent(Context context) {
        Intent intent = new Intent();

        intent.setClass(context, LockerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        return intent;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void applyWindowFlags(Window window) {
        WindowManager.LayoutParams attrParam = window.getAttributes();
        // A translucent status bar is requested only on API 19 and above, that is, when SDK_INT is
        // greater than 18.
        if (attrParam != null && Build.VERSION.SDK_INT > 18) {
            attrParam.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(attrParam);
        }

        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        // FLAG_SHOW_WHEN_LOCKED draws this window over the keyguard. FLAG_DISMISS_KEYGUARD lets an
        // insecure keyguard be dismissed when this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    }

    /**
     * An inner class, so it can call handleScreenAction on the enclosing activity. Actions that
     * are empty are ignored.
     */
    private class ScreenStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                handleScreenAction(action);
            }
        }
    }
}
