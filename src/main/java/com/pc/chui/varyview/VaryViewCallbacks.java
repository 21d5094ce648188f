/*
 * Contract for switching a screen between its real content and a loading, empty or error
 * placeholder. BaseVaryActivity implements it by forwarding to a VaryViewManager. Each placeholder
 * state comes in several forms: default, custom text, string resource id, a supplied view, or a
 * layout id. Empty and error states can also take a click listener. In BaseVaryActivity,
 * showErrorLayout and showErrorResIdWithClick both take a layout id and reach the same manager
 * method.
 */
package com.pc.chui.varyview;

import android.view.View;

public interface VaryViewCallbacks {

    /**
     * 显示内容
     */
    void showContent();


    /**
     * 显示加载中默认样式
     */
    void showLoadingDefault();


    /**
     * 显示加载中自定义信息
     */
    void showLoading(String message);

    /**
     * 显示加载中自定义视图
     */
    void showLoadingViewCustom(View loadingView);


    /**
     * Shows a loading placeholder inflated from a layout resource; VaryViewManager inflates it
     * only when no loading view is cached yet.
     */
    void showLoadingLayout(int layoutId);


    /**
     * 显示无内容默认样式
     */
    void showEmptyDefault();


    /**
     * 显示无内容自定义文字
     */
    void showEmptyText(String message);


    /**
     * 显示无内容自定义资源ID
     */
    void showEmptyResId(int strId);

    /**
     * 显示无内容文字和点击事件
     */
    void showEmpty(String message, View.OnClickListener listener);


    /**
     * 显示无内容视图和点击事件
     */
    void showEmptyView(View emptyView, View.OnClickListener listener);

    /**
     * 显示无内容布局和点击事件
     */
    void showEmptyLayout(int layoutId, View.OnClickListener listener);


    /**
     * 显示无内容资源文字和点击事件
     */
    void showEmptyResIdWithClick(int strId, View.OnClickListener listener);


    /**
     * 显示错误默认样式
     */
    void showError();


    /**
     * 显示错误样式和点击事件
     */
    void showErrorWithClick(View.OnClickListener listener);


    /**
     * 显示错误自定义文字
     */
    void showErrorMessage(String message);

    /**
     * 显示错误自定义资源ID文字
     */
    void showErrorResId(int strId);

    /**
     * 显示错误视图和点击事件
     */
    void showErrorView(View errorView, View.OnClickListener listener);


    /**
     * 显示错误布局和点击事件
     */
    void showErrorLayout(int layoutId, View.OnClickListener listener);

    /**
     * 显示错误布局和点击事件
     */
    void showErrorResIdWithClick(int layoutId, View.OnClickListener listener);

    /**
     * 显示错误文字和点击事件
     */
    void showErrorText(String message, View.OnClickListener listener);


    /**
     * 设置是否可以进行点击事件
     */
    void setClickEnabled(boolean clickEnable);
}
