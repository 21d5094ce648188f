/*
 * Wires UpPicSuccessActivity to its inflated layout. It looks up the ad container as a
 * LinearLayout and gives the OK button a debounced click listener that calls clickBtn. unbind
 * reverses this and drops the target, so a second unbind throws.
 */
package com.bramefen.activityNew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lee.orange.record.books.R;

public class UpPicSuccessActivity_ViewBinding<T extends UpPicSuccessActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the OK button's listener.
     */
    private View viewOk;

    @UiThread
    public UpPicSuccessActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a LinearLayout,
        // naming the field in the message.
        target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'mAdContainer'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'clickBtn'");
        viewOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBtn();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so this check turns a repeated unbind into an
        // explicit error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mAdContainer = null;

        viewOk.setOnClickListener(null);
        viewOk = null;

        this.target = null;
    }
}
