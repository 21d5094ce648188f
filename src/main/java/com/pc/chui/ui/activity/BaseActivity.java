/*
 * Base activity that runs a fixed setup order in onCreate and gives subclasses hooks plus helpers
 * for toasts, analytics, loading dialogs, fragments and broadcasts. onCreate locks portrait,
 * inflates getLayoutId() when it is positive, and lets createCustomView() replace that view. It
 * then binds ButterKnife and calls initData2, initVaryView and initViews, in that order. Next it
 * sets up the title bar, registers receivers and finally calls afterCreate. A subclass that
 * returns actions from getReceiverActions gets one receiver that forwards each intent to
 * onReceive2; onDestroy unregisters it. onStart calls onRefresh each time needsRefresh is true,
 * which is the default.
 */
package com.pc.chui.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.ch.base.BroadcastHelper;
import com.ch.base.utils.ToastUtils;
import com.ch.base.utils.analytics.UmengAnalytics;
import com.ch.sdk.R;
import com.pc.chui.ui.titlebar.SDKTitleBar;
import com.pc.chui.ui.titlebar.TitleBarListener;
import com.pc.chui.widget.dialog.LoadingDialog;

import java.util.Map;

/**
 * Description ：Base Activity which is the super of all activities.
 */

public abstract class BaseActivity extends LifeCycleHandledActivity implements TitleBarListener {

    /**
     * Set to this at the start of onCreate, so it is null before onCreate runs.
     */
    public Context context;
    /**
     * 内容视图
     */
    protected View contentView;

    /**
     * 自定义的TitleBar
     */
    protected SDKTitleBar titleBar;

    private BroadcastReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        context = this;
        int layoutId = getLayoutId();
        // A layout id of 0 or less skips inflation. contentView then stays null unless
        // createCustomView supplies a view, and findView would throw NullPointerException.
        if (layoutId > 0) {
            // Inflated without a parent; setContentView(View) then sizes it to MATCH_PARENT in
            // both directions.
            contentView = getLayoutInflater().inflate(layoutId, null);
            setContentView(contentView);
        }
        // A non-null custom view wins: it replaces the inflated layout both as content view and as
        // contentView.
        View overrideContentView = createCustomView();
        if (overrideContentView != null) {
            contentView = overrideContentView;
            setContentView(contentView);
        }

        // Binding must follow setContentView so the bound views exist, and must precede the init
        // hooks so they can use the bound fields.
        ButterKnife.bind(this);
        initData2(savedInstanceState);
        initVaryView(savedInstanceState);
        initViews();

        // The lookup runs after initViews. The default hasTitleBar is therefore true only when the
        // content has a view with id sdk_titlebar; an override that returns true without one would
        // fail at the next line.
        titleBar = findViewById(R.id.sdk_titlebar);
        if (hasTitleBar()) {
            titleBar.setSDKTitlebarListener(this);
            initTitleBar();
        }
        // Receivers are registered before afterCreate, so broadcasts can reach onReceive2 as soon
        // as setup finishes.
        registerReceivers();
        afterCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return from the background, not only on first creation.
        if (needsRefresh()) {
            onRefresh();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (needsRefresh()) {
        }
    }

    protected boolean needsRefresh() {
        return true;
    }

    protected void onRefresh() {
        String pageName = getPageTag();
        if (pageName != null && pageName.length() != 0) {
        }
    }

    protected String getPageTag() {
        return "";
    }


    /**
     * 获取ContentView
     *
     * @return return contentView if is null return null.
     */
    protected View getContentView() {
        return contentView;
    }


    /**
     * Whether is has the title bar
     *
     * @return true represent has the title bar else no title bar
     */
    protected boolean hasTitleBar() {
        return titleBar != null;
    }


    /**
     * 初始化TitleBar,可在TitleBar中设置资源文件
     */
    protected void initTitleBar() {

    }

    @Override
    public void onTitleLeftClick() {

    }

    @Override
    public void onTitleRightClick() {

    }

    @Override
    public void onTitleClick() {

    }

    /**
     * Returns false whatever titleBar holds; onCreate consults hasTitleBar instead.
     */
    public boolean isTitleBarAttached() {
        return false;
    }

    public SDKTitleBar getTitleBar() {
        return titleBar;
    }

    /**
     * 获取自定义视图
     */
    protected View createCustomView() {
        return null;
    }

    /**
     * 找出子类的控件
     *
     * @param id  控件id
     */
    @SuppressWarnings("unchecked")
    protected <R extends View> R findView(int id) {
        // Searches only contentView. The unchecked cast means a wrong target type fails with
        // ClassCastException at the caller's assignment.
        return (R) contentView.findViewById(id);
    }


    /**
     * 导航控件使用
     *
     * @param <R>       控件类型
     * @param container 容器
     * @param id        控件Id
     */
    @SuppressWarnings("unchecked")
    protected <R extends View> R findViewIn(View container, int id) {
        return (R) container.findViewById(id);
    }

    public void addFragment(Fragment fragment) {
        // android.R.id.content is the activity's root content frame, so the fragment is added
        // alongside the content view.
        addFragment(android.R.id.content, fragment);
    }

    public void addFragment(@IdRes int containerViewId, Fragment fragment) {
        if (fragment != null) {
            FragmentManager fragmentMgr = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentMgr.beginTransaction();
            transaction.add(containerViewId, fragment);
            // commitAllowingStateLoss lets the add go through even after the activity's state was
            // saved; the transaction may then be lost if the activity is restored.
            transaction.commitAllowingStateLoss();
        }
    }

    public Bundle getArgs() {
        // Null when the launching intent carries no extras.
        return getIntent().getExtras();
    }


    public void navigateTo(Class clz) {
        Intent intent = new Intent(this, clz);
        startActivity(intent);
    }

    public void showToast(String content) {
        ToastUtils.show(content);
    }

    public void trackEvent(String event, String value) {
        UmengAnalytics.trackEventWithValue(event, value);
    }

    public void trackEventWithMap(String event, Map<String, Object> params) {
        UmengAnalytics.trackEventWithMap(event, params);
    }

    /**
     * 显示加载视图
     */
    public void showLoading() {
        LoadingDialog.show(context);
    }

    /**
     * 隐藏加载视图
     */
    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    /**
     * 初始化Intent等数据
     */
    protected abstract void initData2(Bundle savedInstanceState);


    /**
     * 初始化视图
     */
    protected abstract void initViews();


    /**
     * 在创建onCreate()的其他操作完成之后初始化操作
     */
    protected abstract void afterCreate(Bundle savedInstanceState);


    /***********************************************************
     *****************Vary 视图状态切换*************************
     **********************************************************/

    /**
     * 初始化状态视图管理类
     */
    protected void initVaryView(Bundle savedInstanceState) {

    }


    /***********************************************************
     *****************Base获取子类的布局文件*********************
     **********************************************************/

    protected abstract int getLayoutId();


    /***********************************************************
     *****************Base广播*********************************
     **********************************************************/
    protected void registerReceivers() {
        String[] actions = getReceiverActions();
        // With null or no actions, no receiver is created and the receiver field stays null for
        // onDestroy.
        if (actions != null && actions.length != 0) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    onReceive2(intent.getAction(), intent);
                }
            };
            registerActions(receiver, actions);
        }
    }

    protected String[] getReceiverActions() {
        return null;
    }

    protected void onReceive2(String action, Intent intent) {
    }

    /**
     * 注销注册的广播事件
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // receiver is null when getReceiverActions gave no actions; it is passed to
        // BroadcastHelper.unregister as it is.
        unregister(receiver);
    }


    /**
     * Register get notification once a specified action is sent
     *
     * @param receiver the action broadcastReceiver should run
     * @param actions  patterns to obtain notification
     * @see {@link android.content.IntentFilter}
     **/
    protected void registerActions(BroadcastReceiver receiver, String... actions) {
        BroadcastHelper.registerActions(receiver, actions);
    }

    /**
     * Register get notification once a specified IntentFilter matches
     *
     * @param receiver the action broadcastReceiver should run
     * @param filters  intentFilters to obtain notification
     * @see {@link android.content.IntentFilter}
     **/
    protected void registerFilters(BroadcastReceiver receiver, IntentFilter... filters) {
        BroadcastHelper.registerFilters(receiver, filters);
    }

    /**
     * 注销注册的广播接收器
     */
    protected void unregister(BroadcastReceiver receiver) {
        BroadcastHelper.unregister(receiver);
    }

    /**
     * 设置为全透明状态栏
     */
    public void setTransparentStatusBar() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (attributes != null) {
            // Greater than JELLY_BEAN_MR2 means API 19 and up, where FLAG_TRANSLUCENT_STATUS is
            // available.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.setAttributes(attributes);
            }
        }
        // Applied on every API level: it hides the status bar even where the translucent flag was
        // skipped.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

}
