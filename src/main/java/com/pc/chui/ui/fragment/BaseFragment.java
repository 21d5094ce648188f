/*
 * Base fragment that inflates its view, binds it with ButterKnife, and then runs a fixed setup
 * sequence once the host activity exists. onCreateView uses getLayoutId when it is positive and
 * otherwise falls back to createView. onActivityCreated then runs initView, initViews,
 * setupListeners, the title bar lookup, broadcast registration and initData, in that order. The
 * hidden flag makes lazyLoad run on resume when visible and each time the fragment is shown again.
 * A single receiver field for getReceiverActions is replaced on each setup and released in
 * onDestroy, together with the view binding.
 */
package com.pc.chui.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ch.res.R;
import com.ch.base.BroadcastHelper;
import com.ch.base.utils.analytics.UmengAnalytics;
import com.pc.chui.ui.activity.BaseActivity;
import com.pc.chui.ui.titlebar.SDKTitleBar;
import com.pc.chui.ui.titlebar.TitleBarListener;
import com.pc.chui.widget.dialog.LoadingDialog;

import java.util.Map;

public abstract class BaseFragment extends Fragment implements TitleBarListener {
    protected FragmentActivity hostActivity;
    protected SDKTitleBar titleBar;
    /**
     * Mirrors the last onHiddenChanged value. It starts false, so a fragment that was never hidden
     * counts as visible.
     */
    public boolean hidden;
    /**
     * 缓存Fragment view
     */
    protected View rootView;
    /**
     * Set on each onCreateView and released in onDestroy; it stays null if no view was ever
     * created.
     */
    Unbinder unbinder;
    /**
     * Holds only the latest receiver built by initBroadcastReceiver, and stays null while no
     * actions are declared.
     */
    private BroadcastReceiver receiver;
    private boolean viewCreated = false;
    /**
     * Captured in onCreate, earlier than hostActivity, which is filled in onActivityCreated.
     */
    public Activity attachedActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachedActivity = getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume of a visible fragment counts as becoming visible, while a hidden tab waits for
        // onHiddenChanged(false).
        if (!hidden) {
            lazyLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The flag is stored before the check so lazyLoad already sees the new state. Example: a
        // show from BaseNavBarActivity.switchFragment arrives here as false and triggers lazyLoad.
        this.hidden = hidden;
        if (!this.hidden) {
            lazyLoad();
        }
    }

    /**
     * A value of zero or below makes onCreateView use createView instead.
     */
    protected abstract int getLayoutId();

    /**
     * Fragment可见时调用此方法
     */
    public void lazyLoad() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = null;
        int layoutId = getLayoutId();
        // Example: getLayoutId returning 0 skips inflation, and rootView then comes from
        // createView. Its default returns null, so a subclass using 0 must override createView.
        if (layoutId > 0) {
            rootView = inflater.inflate(layoutId, container, false);
        }
        this.rootView = rootView != null ? rootView : createView(inflater, container, savedInstanceState);
        viewCreated = true;
        // Binding follows the fallback choice so it targets the final rootView.
        unbinder = ButterKnife.bind(this, this.rootView);
        return this.rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    /**
     * 子类不能重写该方法，在这作自动初始化方法
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        hostActivity = getActivity();
        // initView and the optional initViews hook run before setupListeners, so any views they
        // find are ready when listeners are attached.
        initView(rootView);
        initViews(rootView);
        setupListeners();
        // The fragment's own sdk_titlebar wins; otherwise the host BaseActivity's title bar is
        // borrowed, but only when that activity reports one attached.
        titleBar = rootView.findViewById(R.id.sdk_titlebar);
        if (titleBar == null && hostActivity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) hostActivity;
            if (baseActivity.isTitleBarAttached()) {
                titleBar = baseActivity.getTitleBar();
            }
        }
        // hasTitleBar can be overridden, but titleBar is dereferenced here, so any override
        // returning true must leave it non-null.
        if (hasTitleBar()) {
            titleBar.setSDKTitlebarListener(this);
            setupTitleBar();
        }
        // Receiver registration and initData come last, so subclasses can rely on views, listeners
        // and the title bar being ready.
        initBroadcastReceiver();
        initData(rootView, savedInstanceState);

    }

    protected void initViews(View rootView) {

    }

    protected View getRootView() {
        return rootView;
    }

    protected boolean hasTitleBar() {
        return titleBar != null;
    }

    protected void setupTitleBar() {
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
     * 获取标题栏
     */
    public SDKTitleBar getTitleBar() {
        return titleBar;
    }

    /**
     * Fallback view builder, used only when getLayoutId is not positive.
     */
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /**
     * 构建注册广播
     */
    protected void initBroadcastReceiver() {
        String[] acts = getReceiverActions();
        // A null or empty action list returns before unregistering, so any earlier receiver is
        // kept.
        if (acts == null || acts.length == 0) {
            return;
        }
        // A view recreated from the back stack comes here again; the earlier receiver goes first.
        unregisterReceiver(receiver);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Each matching broadcast is forwarded with its action, so one subclass method can
                // branch on several actions.
                onReceive3(intent.getAction(), intent);
            }
        };
        registerReceiver(receiver, acts);
    }

    /**
     * 需要监听的广播action
     */
    protected String[] getReceiverActions() {
        return null;
    }

    protected void onReceive3(String action, Intent intent) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is dropped here, or replaced when the view is created again. Broadcasts
        // still arrive while the tab is hidden and after its view is destroyed.
        unregisterReceiver(receiver);
        // unbinder is null when onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    protected void registerReceiver(BroadcastReceiver receiver, String... actions) {
        // Subclasses can register extra receivers through these overloads, but only the receiver
        // field is released automatically in onDestroy.
        BroadcastHelper.registerActions(receiver, actions);
    }

    protected void registerReceiver(BroadcastReceiver receiver, IntentFilter... filters) {
        BroadcastHelper.registerFilters(receiver, filters);
    }

    protected void unregisterReceiver(BroadcastReceiver receiver) {
        BroadcastHelper.unregister(receiver);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onFragmentStart runs on every start regardless of hidden state, unlike lazyLoad.
        onFragmentStart();
    }

    /**
     * 在onStart中调用
     */
    protected void onFragmentStart() {
    }

    /**
     * 获取标题
     */
    protected String getTitleText() {
        return "";
    }

    @SuppressWarnings("unchecked")
    protected <R extends View> R findView(int resId) {
        // The cast is unchecked, so a wrong expected type throws ClassCastException at the call
        // site. rootView must exist, so call this after onCreateView.
        return (R) rootView.findViewById(resId);
    }

    @SuppressWarnings("unchecked")
    protected <R extends View> R findViewIn(View parent, int resId) {
        return (R) parent.findViewById(resId);
    }

    /**
     * 根据资源ID获取颜色
     */
    protected int getColorById(int resId) {
        return getResources().getColor(resId);
    }

    public void trackEvent(String keyName) {
        UmengAnalytics.trackEvent(keyName);
    }

    public void trackEvent(String keyName, String keyValue) {
        UmengAnalytics.trackEventWithValue(keyName, keyValue);
    }

    public void trackEvent(String keyName, Map<String, Object> map) {
        UmengAnalytics.trackEventWithMap(keyName,map);
    }
    /**
     * 调起loading
     */
    public void showLoading() {
        // getActivity is read at call time and is null once the fragment is detached.
        LoadingDialog.show(getActivity());
    }

    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    /**
     * Called first in onActivityCreated, with the final rootView.
     */
    protected abstract void initView(View rootView);

    /**
     * 初始化数据
     */
    protected abstract void initData(View rootView, Bundle savedInstanceState);

    /**
     * 注册监听
     */
    protected abstract void setupListeners();
}
