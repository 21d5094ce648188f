package com.ch.http;

import android.os.Environment;

import com.ch.base.BaseApplication;
import com.ch.handler.DefaultResultHandler;
import com.ch.handler.ResultHandler;

import okhttp3.HttpUrl;
import okhttp3.Request;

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

    /**
     * The server every request goes to instead of the host in its URL, e.g. "http://127.0.0.1:8080",
     * from the system property api.base. Null sends each request to its URL as written.
     */
    public static String baseUrl = System.getProperty("api.base");

    /**
     * Takes scheme, host and port from baseUrl and keeps the request's path and query.
     */
    public static Request redirect(Request request) {
        HttpUrl base = baseUrl == null ? null : HttpUrl.parse(baseUrl);
        if (base == null) {
            return request;
        }
        HttpUrl url = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
        return request.newBuilder().url(url).build();
    }



}
