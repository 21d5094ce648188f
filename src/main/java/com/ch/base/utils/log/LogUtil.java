/*
 * Static logging front end over android.util.Log: each level method checks the enabled flag and
 * the minimum level, optionally appends the caller's stack frame, and writes under the given tag
 * or a fixed default tag. The settings are static fields shared by all callers.
 */
package com.ch.base.utils.log;

import android.util.Log;

/**
 * 日志工具类
 */

public class LogUtil {
    private static final String DEFAULT_TAG = "lee1";
    private static boolean enabled = true;
    private static boolean showLocation = false; // 是否显示调用位置
    /**
     * Minimum level written, using the Log constants, which rise from VERBOSE to ERROR.
     */
    private static int level = Log.VERBOSE;

    private static String className = null;

    static {
        // 获取该类的完整类名
        className = new Object() {
            public String getClassName() {
                String fullName = this.getClass().getName();
                String name = fullName.substring(0, fullName.lastIndexOf('$'));
                return name;
            }
        }.getClassName();
    }

    /**
     * Returns the message unchanged unless showLocation is set.
     */
    private static final String decorate(String message) {
        if (showLocation) {
            String location = "";
            try {
                // 通过获取堆栈跟踪信息，获取内容并改造成一行信息输出
                StackTraceElement caller = Thread.currentThread().getStackTrace()[4];
                if (caller != null) {
                    location = caller.toString();
                }
            } catch (Exception e) {
            }
            // Example: message "done" with frame text F becomes "done - [F]"; with no frame it
            // becomes "done - []".
            message += " - [" + location + "]";
        }
        return message;
    }

    public static void verbose(String message) {
        verbose(DEFAULT_TAG, message);
    }

    public static void verbose(String tag, String message) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(tag, decorate(message));
        }
    }

    public static void debug(String message) {
        debug(DEFAULT_TAG, message);
    }

    public static void debug(String tag, String message) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(tag, decorate(message));
        }
    }

    public static void info(String message) {
        info(DEFAULT_TAG, message);
    }

    public static void info(String tag, String message) {
        if (isLoggable(Log.INFO)) {
            Log.i(tag, decorate(message));
        }
    }

    public static void warn(String message) {
        warn(DEFAULT_TAG, message);
    }

    public static void warn(String tag, String message) {
        if (isLoggable(Log.WARN)) {
            Log.w(tag, decorate(message));
        }
    }

    public static void error(String message) {
        error(DEFAULT_TAG, message);
    }

    public static void error(String tag, String message) {
        if (isLoggable(Log.ERROR)) {
            Log.e(tag, decorate(message));
        }
    }

    public static void error(Exception exception) {
        error(DEFAULT_TAG, exception);
    }

    public static void error(String tag, Exception exception) {
        // Exceptions are logged with the literal message "error", throwables with "throwable".
        error(tag, "error", exception);
    }

    public static void error(String tag, String message, Exception exception) {
        if (isLoggable(Log.ERROR)) {
            Log.e(tag, decorate(message), exception);
        }
    }

    public static void error(Throwable throwable) {
        error(DEFAULT_TAG, throwable);
    }

    public static void error(String tag, Throwable throwable) {
        error(tag, "throwable", throwable);
    }

    public static void error(String tag, String message, Throwable throwable) {
        if (isLoggable(Log.ERROR)) {
            Log.e(tag, decorate(message), throwable);
        }
    }

    private static boolean isLoggable(int logLevel) {
        // Example: after setLevel(Log.INFO), verbose and debug calls print nothing while info,
        // warn and error still print; setEnabled(false) silences all levels.
        return enabled && (level <= logLevel);
    }

    public static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    public static void setShowLocation(boolean isShowLocation) {
        showLocation = isShowLocation;
    }
    
    public static void setLevel(int loglevel) {
        level = loglevel;
    }
}
