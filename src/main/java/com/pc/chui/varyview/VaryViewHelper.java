/*
 * Replaces an original view with a placeholder in the same spot. restore puts the original back,
 * and inflateLayout builds candidate views from the original view's context.
 */
package com.pc.chui.varyview;

import android.content.Context;
import android.view.View;

/**
 * Description : 视图占位层辅助类
 */

public interface VaryViewHelper {

    View getOriginalView();

    View getCurrentView();

    /**
     * 还原原始视图
     */
    void restore();

    /**
     * setView必须在主线程中执行
     */
    void setView(View view);

    /**
     * 设置布局文件，setLayoutID必须主线程执行
     */
    void setLayoutById(int layoutId);

    /**
     * 加载布局文件获取视图View
     */
    View inflateLayout(int layoutId);


    Context getContext();
}
