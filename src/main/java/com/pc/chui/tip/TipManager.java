/*
 * Static front for loading and tip calls: each method forwards to one shared DefaultTipHandler. A
 * static initializer installs that handler before any method can run. setHandler replaces it but
 * ignores a null argument, so the handler stays non-null.
 */
package com.pc.chui.tip;

import android.content.Context;

/**
 * Description : 统一管理提示框状态
 */

public class TipManager {

    private static DefaultTipHandler handler;

    static {
        setHandler(new DefaultTipHandler());
    }

    public static void setHandler(DefaultTipHandler handler) {
        if (handler != null) {
            synchronized (TipManager.class) {
                TipManager.handler = handler;
            }
        }
    }

    public static DefaultTipHandler getHandler() {
        return handler;
    }

    public static void showLoading(Context context) {
        handler.showLoading(context);
    }

    public static void hideLoading(Context context) {
        handler.hideLoading(context);
    }

    public static void showTip(Context context, String message) {
        handler.showTip(context, message);
    }

    public static void showToast(Context context, String message) {
        handler.showToast(context, message);
    }

}
