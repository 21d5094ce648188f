/*
 * Binds the withdrawal activity's seven view fields and two click handlers to views found in a
 * source view, and releases them again in unbind. The constructor must run before the activity
 * touches any bound field, and unbind clears every reference the constructor set.
 */
package com.bramefen.activityNew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramefen.newView.RecyclerviewChangeMoney;
import com.lee.orange.record.books.R;

public class ChangeMoenyActivity_ViewBinding<T extends ChangeMoenyActivity> implements Unbinder {
    protected T target;
    /**
     * upView and confirmView are held only so that unbind can detach their click listeners.
     */
    private View upView;
    private View confirmView;

    /**
     * Each lookup throws an exception naming the field or method if the id is missing or has the
     * wrong view type. A layout change therefore fails at bind time instead of showing up later as
     * a null.
     */
    @UiThread
    public ChangeMoenyActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'mAdContainer'", LinearLayout.class);
        target.mTipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'mTipTv'", TextView.class);
        target.mTipTv2 = Utils.findRequiredViewAsType(source, R.id.tip_tv2, "field 'mTipTv2'", TextView.class);
        target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'mMoneyTv'", TextView.class);
        target.mTotalGoldTv = Utils.findRequiredViewAsType(source, R.id.gold_total_tv, "field 'mTotalGoldTv'", TextView.class);
        target.mGoldTv = Utils.findRequiredViewAsType(source, R.id.glod_today_tv, "field 'mGoldTv'", TextView.class);
        target.mRecyclerviewChangeMoney = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mRecyclerviewChangeMoney'", RecyclerviewChangeMoney.class);
        View view;
        view = Utils.findRequiredView(source, R.id.up_ll, "method 'upImage'");
        upView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.upImage();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClickChange'");
        confirmView = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, so a fast
        // double tap on the confirm button calls onClickChange only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickChange();
            }
        });
    }

    /**
     * A second call throws because target is already null. After a successful call, the activity's
     * bound fields are null, so code that runs after unbinding must not use them.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mAdContainer = null;
            target.mTipTv = null;
            target.mTipTv2 = null;
            target.mMoneyTv = null;
            target.mTotalGoldTv = null;
            target.mGoldTv = null;
            target.mRecyclerviewChangeMoney = null;

            upView.setOnClickListener(null);
            upView = null;
            confirmView.setOnClickListener(null);
            confirmView = null;

            this.target = null;
    }
}
