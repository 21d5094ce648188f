/*
 * Posts app notifications, creates their channels, checks whether the app or a channel may show
 * them, and shows a custom top-of-screen toast. Every show* variant goes through sendNotification
 * into postNotification, and the variants differ only in channel, custom RemoteViews and
 * notification id. postNotification first asks isChannelEnabled; on a refusal that method opens
 * the matching system settings screen and the post is dropped. On Android O and later,
 * isChannelEnabled looks the channel up by id, so createChannels must have run before any post.
 */
package com.bramefen.utils.notification;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import com.ch.base.utils.DensityUtils;
import com.bramefen.activityNew.SplashActivity;
import com.lee.orange.record.books.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationUtils {

    //app通知

    //通知id
    public static int notificationCounter = 0;

    //通知请求code
    public static final int REQUEST_CODE = 1;

    //新消息
    public static final String CHANNEL_CHAT = "chat";
    //群聊
    public static final String CHANNEL_CHAT_GROUP = "chat_group";
    //其他
    public static final String CHANNEL_OTHER = "other";

    /**
     * Used whenever the ticker is null or empty, which is always the case on the sendNotification
     * path because it passes a null ticker.
     */
    public static final String DEFAULT_TICKER = "您有一条新的消息";

    //创建渠道
    public static void createChannels(Context context) {
        // Below O there are no channels, so nothing is created and channelId is ignored later by
        // the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(context, CHANNEL_CHAT, "新消息通知", NotificationManager.IMPORTANCE_HIGH);
            createChannel(context, CHANNEL_CHAT_GROUP, "群聊通知", NotificationManager.IMPORTANCE_HIGH);
            createChannel(context, CHANNEL_OTHER, "其他通知", NotificationManager.IMPORTANCE_HIGH);
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private static void createChannel(Context context, String channelId, String name, int importance) {
        // Settings chosen here apply when the channel is first created; calling again with an
        // existing id does not override changes the user made to that channel.
        NotificationChannel channel = new NotificationChannel(channelId, name, importance);
        channel.setShowBadge(false);
        channel.enableLights(true);//开启呼吸灯
        channel.enableVibration(false);//禁止震动
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);//所有可见
        channel.setLightColor(Color.BLUE);
        channel.setBypassDnd(true);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void createChannelGroup(Context context, String groupId, String groupName) {
        NotificationChannelGroup group = new NotificationChannelGroup(groupId, groupName);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannelGroup(group);
    }

    public static void showNotification(Context context, String title, String content, Class<?> cls) {
        // Id 0 on the chat channel: each call replaces the previous notification posted by any
        // other id-0 variant.
        sendNotification(context, title, content, null, 0, CHANNEL_CHAT, cls);
    }

    public static void showNotificationWithViews(Context context, String title, String content, RemoteViews views, Class<?> cls) {
        sendNotification(context, title, content, views, 0, CHANNEL_CHAT, cls);
    }

    public static void showNotificationOnChannel(Context context, String title, String content, String channelId, Class<?> cls) {
        sendNotification(context, title, content, null, 0, channelId, cls);
    }

    public static void showNotificationWithViewsOnChannel(Context context, String title, String content, RemoteViews remoteViews, String channelId, Class<?> cls) {
        sendNotification(context, title, content, remoteViews, 0, channelId, cls);
    }

    public static void showNotificationWithCounter(Context context, String title, String content, Class<?> cls) {
        // The increment happens before the call, e.g. a counter of 4 posts with id 5 and leaves
        // the field at 5.
        sendNotification(context, title, content, null, ++notificationCounter, CHANNEL_CHAT, cls);
    }

    public static void showNotificationWithViewsAndCounter(Context context, String title, String content, RemoteViews remoteViews, Class<?> cls) {
        sendNotification(context, title, content, remoteViews, ++notificationCounter, CHANNEL_CHAT, cls);
    }

    public static void showNotificationOnChannelWithCounter(Context context, String title, String content, String channelId, Class<?> cls) {
        sendNotification(context, title, content, null, ++notificationCounter, channelId, cls);
    }

    public static void showNotificationOnChannelWithViewsAndCounter(Context context, String title, String content, String channelId, RemoteViews remoteViews, Class<?> cls) {
        sendNotification(context, title, content, remoteViews, ++notificationCounter, channelId, cls);
    }

    public static void sendNotification(Context context, String title, String content, RemoteViews remoteViews, int notifyId, String channelId, Class<?> cls) {
        // Zero icons fall back to app_icon, zero priority equals the default priority, and the
        // null subText and ticker fall back inside postNotification.
        postNotification(context, 0, 0, title, null, content, 0, null, remoteViews, notifyId, channelId, cls);
    }

    public static void postNotification(Context context, int largeIcon, int smallIcon, String title, String subText, String content, int priority, String ticker, RemoteViews remoteViews, int notifyId, String channelId, Class<?> cls) {
        PendingIntent pendingIntent = null;
        // With a null cls no content intent is set, so tapping the notification opens no activity.
        if (cls != null) {
            Intent targetIntent = new Intent(context, cls);
            pendingIntent = PendingIntent.getActivity(context, REQUEST_CODE, targetIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        //判断通知权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !isChannelEnabled(context, notificationManager, channelId)) {
            return;
        }

        NotificationCompat.Builder builder;
        // The channel-aware builder constructor exists only from O; older versions use the plain
        // one and channelId has no effect there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(context, channelId);
        } else {
            builder = new NotificationCompat.Builder(context);
        }
        builder
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon == 0 ? R.drawable.app_icon : largeIcon))
                .setSmallIcon(smallIcon == 0 ? R.drawable.app_icon : smallIcon)
                .setContentText(TextUtils.isEmpty(content) ? null : content)
                .setContentTitle(TextUtils.isEmpty(title) ? null : title)
                .setSubText(TextUtils.isEmpty(subText) ? null : subText)
                .setPriority(priority)
                .setTicker(TextUtils.isEmpty(ticker) ? DEFAULT_TICKER : ticker)
                .setContent(remoteViews)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .setContentIntent(pendingIntent)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        // Posting with an id already on screen updates that notification instead of adding a new
        // one.
        notificationManager.notify(notifyId, builder.build());
    }

    //检查渠道通知权限
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static Boolean isChannelEnabled(Context context, NotificationManager manager, String channelId) {
        if (!areNotificationsEnabled(context)) {
            openNotificationSettings(context, null);
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel must already exist under channelId, since its importance is read
            // directly from the result.
            NotificationChannel notificationChannel = manager.getNotificationChannel(channelId);
            if (notificationChannel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                openNotificationSettings(context, notificationChannel.getId());
                return false;
            }
        }
        return true;
    }

    //检查通知权限
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static boolean areNotificationsEnabled(Context context) {
        // From N the support library answers directly; on KITKAT through M the hidden
        // AppOpsManager.checkOpNoThrow is called by reflection with the OP_POST_NOTIFICATION op
        // code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        } else {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getPackageName();
            int uid = appInfo.uid;
            try {
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);
                // OP_POST_NOTIFICATION is a static field, so the argument to get is ignored and
                // only the field's int value matters.
                int value = (int) opPostNotificationValue.get(Integer.class);
                return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            } catch (Exception e) {
                // Any reflection failure falls through to return false, so postNotification skips
                // the post and the settings screen is opened.
                e.printStackTrace();
            }
        }
        return false;
    }

    //打开通知设置界面
    public static void openNotificationSettings(Context context, String channelId) {
        Intent intent = new Intent();
        // From O the settings page can target a single channel when channelId is given; an empty
        // or null id opens the app-wide notification page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (TextUtils.isEmpty(channelId)) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            } else {
                intent.setAction(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            // Before O the app notification page reads these plain string extras instead of the
            // Settings constants.
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else {
            intent.setAction(Settings.ACTION_SETTINGS);
        }
        context.startActivity(intent);
    }

    /**
     * Names looked up by reflection in areNotificationsEnabled.
     */
    public static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    public static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

    /**
     * toast提醒
     *
     * @param title
     * @param contextText
     */
    public static void showToastTip(final Context context, String title, String contextText) {

        //设置提醒内容
        final View toastView = LayoutInflater.from(context).inflate(R.layout.toast_tip_layout, null);
        View contentView = toastView.findViewById(R.id.toast_ll);
        TextView titleTv = toastView.findViewById(R.id.title_tv);
        TextView summaryTv = toastView.findViewById(R.id.summary_tv);
        // An empty title or text leaves whatever the layout defines for that TextView.
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        if (!TextUtils.isEmpty(contextText)) {
            summaryTv.setText(contextText);
        }

        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Stretches the content to the full screen width reported by DensityUtils so the toast
        // spans the top edge.
        layoutParams.width = DensityUtils.getScreenWidth();
        contentView.setLayoutParams(layoutParams);

        // Tapping opens SplashActivity with the "toast" tag and hides the view; the toast itself
        // still lives until its LENGTH_LONG duration ends.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SplashActivity.launch(context, "toast");
                toastView.setVisibility(View.GONE);
            }
        });

        Toast toast = new Toast(context);
        //设置位置
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastView);
        // Must run after setView and before show, so the window is added with the adjusted
        // parameters.
        applyToastParams(toast);
        toast.show();
    }

    /**
     * 扩展Toast高度
     *
     * @param toast
     */
    private static void applyToastParams(Toast toast) {
        try {
            // mTN and mParams are private fields of the platform Toast; if either is missing, an
            // exception or null leaves the toast with its default window settings.
            Object mTN = getFieldValue(toast, "mTN");
            if (mTN != null) {
                Object mParams = getFieldValue(mTN, "mParams");
                if (mParams != null
                        && mParams instanceof WindowManager.LayoutParams) {
                    WindowManager.LayoutParams params = (WindowManager.LayoutParams) mParams;
                    //无法获得焦点+保持屏幕常亮
                    params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    //占满全屏宽度
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    //高度自适应
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Object getFieldValue(Object object, String fieldName) throws NoSuchFieldException, IllegalAccessException {
        Object fieldValue = null;
        // Searches only the object's own runtime class, not its superclasses; a missing field
        // throws NoSuchFieldException to the caller.
        Field field = object.getClass().getDeclaredField(fieldName);
        if (field != null) {
            field.setAccessible(true);
            fieldValue = field.get(object);
        }
        return fieldValue;
    }
}
