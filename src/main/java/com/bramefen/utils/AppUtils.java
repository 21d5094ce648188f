/*
 * Android helpers that read and change app state through PackageManager, ActivityManager and
 * system intents. They check whether a package name is in the installed list, whether this app's
 * process is in the foreground, move this app's task to the front, and open the home screen.
 * bringAppToFront calls isAppInForeground first and only reorders tasks when that returns false.
 * All methods are static and share no state.
 */
package com.bramefen.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Iterator;
import java.util.List;

public class AppUtils {
    public static boolean isPackageInstalled(Context context, String packageName) {
        // A blank or whitespace-only name returns false without querying. A null name throws from
        // trim(). The match uses the untrimmed name, so a padded name such as " a.b " never
        // matches.
        if (!"".equals(packageName.trim())) {
            // With GET_UNINSTALLED_PACKAGES, the list also includes packages that were uninstalled
            // but kept their data, so those also count as installed here.
            List packages = context.getPackageManager().getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
            Iterator iterator = packages.iterator();
            while (iterator.hasNext()){
                PackageInfo packageInfo = (PackageInfo) iterator.next();
                if (packageInfo.packageName.equals(packageName)){
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    //将应用切换到前台
    public static void bringAppToFront(Context context) {
        // Any exception is swallowed, so a failed lookup or reorder leaves the app where it was
        // with no signal to the caller.
        try {
            if(!isAppInForeground(context)){
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                // Scans at most 100 running tasks and moves only the first one whose top activity
                // belongs to this package.
                List<ActivityManager.RunningTaskInfo> recentTasks = activityManager.getRunningTasks(100);
                for (ActivityManager.RunningTaskInfo taskInfo : recentTasks) {
                    if (taskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
                            activityManager.moveTaskToFront(taskInfo.id, 0);
                        return;
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 判断app是否在前台显示
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> recentTasks = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : recentTasks) {
            // Only a process named like the application's main process with importance exactly
            // IMPORTANCE_FOREGROUND counts, so visible or lower importance levels give false.
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && processInfo.processName.equals(context.getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }

    public static void goToHome(Context context){
        Intent intent = new Intent(Intent.ACTION_MAIN);
        // NEW_TASK is needed because the context may not be an Activity, and starting an activity
        // from a non-Activity context requires it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        context.startActivity(intent);
    }
}
