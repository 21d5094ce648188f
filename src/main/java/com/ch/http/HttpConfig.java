package com.ch.http;

import android.os.Environment;

import com.ch.base.BaseApplication;
import com.ch.handler.DefaultResultHandler;
import com.ch.handler.ResultHandler;

public class HttpConfig {
    public static final String CHARSET = "UTF-8";

    /**
     * These values are in seconds. newHttpClient reads them only when a client is built, so later
     * changes affect only clients built afterwards.
     */
    public static int connectTimeout = 20;
    public static int readTimeout = 20;
    public static int writeTimeout = 20;
    public static boolean retryOnConnectionFailure = true;

    private static boolean initialized = false;

    private static ResultHandler resultHandler = new DefaultResultHandler();
    public static ResultHandler getResultHandler() {
        return resultHandler;
    }

    public static void setResultHandler(ResultHandler handler) {
        resultHandler = handler;
    }

    /**
     * This is evaluated when the class loads, so BaseApplication must already hold its application
     * before HttpConfig is first touched.
     */
    public static String cacheDir = Environment.getExternalStorageDirectory() + "/Android/data/"
            + BaseApplication.getApplication().getPackageName() + "/okhttpCache";
    public static String fileDir =  cacheDir + "/file";



}
