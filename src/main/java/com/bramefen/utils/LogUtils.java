/*
 * Forwards a message to LogUtil.error under a one-letter name.
 */
package com.bramefen.utils;

import com.ch.base.utils.log.LogUtil;

/**
 * Short form of LogUtil.error for quick traces.
 */
public class LogUtils {

    public static void e(String message) {
        LogUtil.error(message);
    }
}
