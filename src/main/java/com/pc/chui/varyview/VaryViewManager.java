/*
 * Caches one loading, one empty and one error view and shows them through a WrapperVaryViewHelper,
 * which swaps a placeholder slot laid over the target view. The default methods inflate the SDK
 * layouts once, then reuse them and change only the tip text when a message is given. The
 * layout-id methods also inflate only while the cache is empty, so once a view of that kind
 * exists, the layout id is ignored. The custom-view methods replace the cache outright. reset
 * empties all three caches so the next call builds fresh views.
 */
package com.pc.chui.varyview;

import android.view.View;
import android.widget.TextView;

import com.ch.sdk.R;

public class VaryViewManager {

    private WrapperVaryViewHelper wrapper;

    /**
     * Checked only when a listener is offered; turning it off later leaves listeners already set
     * on cached views in place.
     */
    private boolean clickEnabled = true;

    private View loadingView;

    private View emptyView;

    private View errorView;

    private VaryViewManager(WrapperVaryViewHelper wrapper) {
        this.wrapper = wrapper;
    }

    /**
     * Wrapping happens at once, so the view must already sit in a parent, or its root must hold
     * android.R.id.content.
     */
    public VaryViewManager(View view) {
        this(new WrapperVaryViewHelper(view));
    }

    /**
     * 设置点击事件状态
     */
    public void setClickEnabled(boolean clickEnable) {
        clickEnabled = clickEnable;
    }

    /**
     * 显示正常内容视图
     */
    public void showContent() {
        wrapper.restore();
    }

    /**
     * 显示自定义加载内容
     */
    public void showLoading(String message) {
        if (loadingView == null) {
            loadingView = wrapper.inflateLayout(R.layout.sdk_vary_loading_view);
        }
        // A null message keeps whatever text the cached view already shows. Example:
        // showLoading("A") followed by showLoading(null) still shows "A".
        if (message != null) {
            TextView loadingTips = loadingView.findViewById(R.id.loading_tips);
            loadingTips.setText(message);
        }
        showView(loadingView);
    }


    /**
     * 显示自定义的加载内容视图
     */
    public void showLoadingViewCustom(View view) {
        if (view != null) {
            loadingView = view;
            showView(loadingView);
        }
    }


    /**
     * 显示自定义加载布局文件
     */
    public void showLoadingLayout(int layoutId) {
        // A loading view cached earlier, for example by showLoading, is shown instead of layoutId.
        if (loadingView == null) {
            loadingView = wrapper.inflateLayout(layoutId);
        }
        showView(loadingView);
    }


    /**
     * 显示空布局自定义文字
     */
    public void showEmpty(String message, View.OnClickListener listener) {
        if (emptyView == null) {
            emptyView = wrapper.inflateLayout(R.layout.sdk_vary_empty_view);
        }
        if (message != null) {
            TextView emptyTips = emptyView.findViewById(R.id.empty_tips);
            emptyTips.setText(message);
        }
        // A null listener leaves any earlier listener on the cached view active.
        if (clickEnabled && listener != null) {
            emptyView.setOnClickListener(listener);
        }
        showView(emptyView);
    }


    /**
     * 显示空自定义视图
     */
    public void showEmptyView(View view, View.OnClickListener listener) {
        if (view != null) {
            emptyView = view;
            if (clickEnabled && listener != null) {
                emptyView.setOnClickListener(listener);
            }
            showView(emptyView);
        }
    }


    /**
     * 显示自定义空布局文件
     */
    public void showEmptyResIdWithClick(int layoutId, View.OnClickListener listener) {
        // layoutId is used only when no empty view is cached yet; otherwise the existing view is
        // shown again with the new listener.
        if (emptyView == null) {
            emptyView = wrapper.inflateLayout(layoutId);
        }
        if (clickEnabled && listener != null) {
            emptyView.setOnClickListener(listener);
        }
        showView(emptyView);
    }


    /**
     * 显示错误布局，文字为null时使用默认值
     */
    public void showErrorText(String message, View.OnClickListener listener) {
        if (errorView == null) {
            errorView = wrapper.inflateLayout(R.layout.sdk_vary_error_view);
        }
        if (message != null) {
            TextView errorTips = errorView.findViewById(R.id.error_tips);
            errorTips.setText(message);
        }
        if (clickEnabled && listener != null) {
            errorView.setOnClickListener(listener);
        }
        showView(errorView);
    }


    /**
     * 显示自定义错误布局文件
     */
    public void showErrorResIdWithClick(int layoutId, View.OnClickListener listener) {
        // Same rule as the empty case: a cached error view, for example the default one from
        // showErrorText, takes precedence over layoutId.
        if (errorView == null) {
            errorView = wrapper.inflateLayout(layoutId);
        }
        if (clickEnabled && listener != null) {
            errorView.setOnClickListener(listener);
        }
        showView(errorView);
    }


    /**
     * 显示错误自定义视图
     */
    public void showErrorView(View view, View.OnClickListener listener) {
        if (view != null) {
            errorView = view;
            if (clickEnabled && listener != null) {
                errorView.setOnClickListener(listener);
            }
            showView(errorView);
        }
    }


    /**
     * 新的界面要显示自定义视图前，重置状态
     */
    public void reset() {
        // Clears only the caches; a placeholder currently on screen stays there until showContent
        // or another show call.
        errorView = null;
        loadingView = null;
        emptyView = null;
    }

    private void showView(View view) {
        if (wrapper != null) {
            wrapper.setView(view);
        }
    }

}
