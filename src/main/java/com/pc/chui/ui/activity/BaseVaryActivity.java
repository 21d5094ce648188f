package com.pc.chui.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.pc.chui.varyview.VaryViewCallbacks;
import com.pc.chui.varyview.VaryViewManager;

/**
 * Description : 加入了Vary的Activity
 */

public abstract class BaseVaryActivity extends BaseActivity implements VaryViewCallbacks {


    /**
     * Null until initVaryView runs in onCreate; every show method needs it set.
     */
    protected VaryViewManager varyManager;

    /**
     * Init VaryViewHelper in the subClass.
     * if need the {@link #varyManager} must use the method.
     * if not use providing method to show Vary State in Activity.
     */
    @Override
    protected void initVaryView(Bundle savedInstanceState) {
        // Called by BaseActivity.onCreate after initData2 and before initViews. createVaryView can
        // therefore use bound views, but not anything set up in initViews.
        super.initVaryView(savedInstanceState);
        View contentView = createVaryView();
        // Wrapping moves the returned view into a new FrameLayout inside its parent.
        varyManager = new VaryViewManager(contentView);
    }

    /**
     * createView to be replaced.
     * The view is the View which after the layout id has been inflate.
     */
    public abstract View createVaryView();


    /**
     * Show the default content setting in the {@link #createVaryView()} method.
     * Use the {@link #varyManager}
     */
    @Override
    public void showContent() {
        varyManager.showContent();

    }

    /**
     * Show the custom message which execute the {@link #showLoading(String message)}
     */
    @Override
    public void showLoadingDefault() {
        // A null message keeps the layout's text or the text from the previous call.
        showLoading(null);
    }


    /**
     * Show the custom message loading state, if the message is null will show the default message
     */
    @Override
    public void showLoading(String message) {
        varyManager.showLoading(message);
    }

    /**
     * Show the custom loading view.
     */
    @Override
    public void showLoadingViewCustom(View loadingView) {
        varyManager.showLoadingViewCustom(loadingView);
    }


    @Override
    public void showLoadingLayout(int layoutId) {
        varyManager.showLoadingLayout(layoutId);
    }


    @Override
    public void showEmptyDefault() {
        // Null message and null listener: the default text is shown and no click handler is added.
        showEmpty(null, null);
    }

    /**
     * Show the custom message which execute the {@link #showEmpty(String, View.OnClickListener)}
     */
    @Override
    public void showEmptyText(String message) {
        showEmpty(message, null);

    }

    /**
     * Show the custom message which execute the {@link #showEmpty(String, View.OnClickListener)}
     */
    @Override
    public void showEmptyResId(int strId) {
        String message = getString(strId);
        showEmpty(message, null);

    }


    @Override
    public void showEmptyResIdWithClick(int strId, View.OnClickListener listener) {
        // The id is resolved as a string resource and used as the message.
        String message = getString(strId);
        showEmpty(message, listener);
    }


    /**
     * Show the empty state, if the message is null will show the default message.
     */
    @Override
    public void showEmpty(String message, View.OnClickListener listener) {
        varyManager.showEmpty(message, listener);
    }

    @Override
    public void showEmptyView(View emptyView, View.OnClickListener listener) {
        varyManager.showEmptyView(emptyView, listener);
    }

    @Override
    public void showEmptyLayout(int layoutId, View.OnClickListener listener) {
        // Inflates layoutId as the empty view, unless an empty view is already cached.
        varyManager.showEmptyResIdWithClick(layoutId, listener);
    }

    @Override
    public void showError() {
        // Shows the default error text with no click handler.
        showErrorText(null, null);
    }


    /**
     * Show the error state with the default message but can click the refresh or others can again request.
     */
    @Override
    public void showErrorWithClick(View.OnClickListener listener) {
        showErrorText(null, listener);
    }


    /**
     * Show the error state with the message, but can't click the refresh or others can again request.
     */
    @Override
    public void showErrorMessage(String message) {
        showErrorText(message, null);
    }

    @Override
    public void showErrorResId(int strId) {
        String message = getString(strId);
        showErrorText(message, null);
    }


    @Override
    public void showErrorLayout(int layoutId, View.OnClickListener listener) {
        // Inflates layoutId as the error view, unless an error view is already cached.
        varyManager.showErrorResIdWithClick(layoutId, listener);
    }

    /**
     * Show the error state with the message and can click id listener is not null.
     */
    @Override
    public void showErrorText(String message, View.OnClickListener listener) {
        varyManager.showErrorText(message, listener);
    }


    @Override
    public void showErrorView(View errorView, View.OnClickListener listener) {
        varyManager.showErrorView(errorView, listener);

    }

    @Override
    public void showErrorResIdWithClick(int layoutId, View.OnClickListener listener) {
        varyManager.showErrorResIdWithClick(layoutId, listener);
    }

    /**
     * If is true  the vary state can click，
     * or can't click.
     */
    @Override
    public void setClickEnabled(boolean clickEnable) {
        // Affects only listeners passed after this call; listeners already set stay in place.
        varyManager.setClickEnabled(clickEnable);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against a destroy that comes before initVaryView has run.
        if (varyManager != null) {
            // Drops the cached state views so they are not held after destroy.
            varyManager.reset();
        }
    }
}
