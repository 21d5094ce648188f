package com.pc.chui.tip;

import android.content.Context;

/**
 * Description : 定义显示加载框、Toast等操作接口
 */

public interface TipHandler {

    /**
     * 显示加载状态
     */
    public void showLoading(Context context);

    /**
     * 隐藏加载状态
     */
    public void hideLoading(Context context);

    /**
     * 显示提示
     */
    public void showTip(Context context, String message);

    /**
     * 显示Toast提示
     */
    public void showToast(Context context, String message);

}
