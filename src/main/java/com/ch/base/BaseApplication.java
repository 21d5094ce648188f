/*
 * Keeps a static reference to the running Application so static helpers can reach a Context
 * without being handed one. The reference is set by the constructor or by setApplication, and
 * getApplication throws if neither has run yet. getMainHandler creates, on first use, a Handler
 * bound to the main looper. isMainProcess compares the current pid and package name against the
 * running-process list.
 */
package com.ch.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.multidex.MultiDexApplication;

import java.util.List;

public class BaseApplication extends MultiDexApplication {

    /**
     * The constructor writes this before onCreate runs, so it is set as soon as the subclass
     * instance exists; setApplication overwrites it.
     */
    private static Application application;

    public static void setApplication(Application application) {
        BaseApplication.application = application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Class.forName with one argument also initializes the class, here on the thread running
        // onCreate; any failure is ignored.
        try {
            // preload the AsyncTask class
            Class.forName("android.os.AsyncTask");
        } catch (Throwable ignore) {
        }
    }

    private static Handler mainHandler;

    public static Handler getMainHandler() {
        initMainHandler();
        return mainHandler;
    }

    public static Application getApplication() {
        checkApplication(application);
        return application;
    }

    private static void checkApplication(Object application) {
        if (application == null) {
            throw new RuntimeException("check whether the app has a Application class extends BaseApplication ? or forget to invoke super class's constructor first!");
        }
    }

    private static void initMainHandler() {
        // Created on first call; every Handler returned posts to the main looper, whichever thread
        // asks for it.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    public BaseApplication() {
        application = this;
    }

    public static void killProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public boolean isMainProcess() {
        // Only the entry whose pid matches and whose name equals the package name counts, which is
        // the default process; a secondary process such as package:remote returns false.
        List<ActivityManager.RunningAppProcessInfo> procInfos = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        String procName = getPackageName();
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo procInfo : procInfos) {
            if (procInfo.pid == pid && procName.equals(procInfo.processName)) {// 当前进程就是目标进程
                return true;
            }
        }
        return false;
    }

}
