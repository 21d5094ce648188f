/*
 * Connects a TaskSignView to its layout. The constructor looks up the day text, tip container,
 * HTML tip and box button by id, stores them in the target's fields, and routes debounced
 * box-button clicks to onClickBtnGetBox. unbind reverses this: it clears each field and the click
 * listener, so the binding no longer holds or calls the target.
 */
package com.bramefen.newView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lee.orange.record.books.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * TaskSignView 类的注解实现类
 */

public class TaskSignView_ViewBinding<T extends TaskSignView> implements Unbinder {
    protected T target;

    private View boxButton;

    @UiThread
    public TaskSignView_ViewBinding(final T target, View source) {
        this.target = target;
        target.mDayTv = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'mDayTv'",
                TextView.class);
        target.mTipLinearLayout = Utils.findRequiredViewAsType(source, R.id.tip_ll, "field " +
                "'mTipLinearLayout'", LinearLayout.class);
        target.mTipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'mTipTv'",
                HtmlTextView.class);
        // The box button is looked up once as a plain View and kept for unbinding. It is then cast
        // to ImageView for the target field, so one view serves both the field and the click
        // binding.
        View boxView = Utils.findRequiredView(source, R.id.btn_get,
                "field 'mBtnGet' and method 'onClickBtnGetBox'");
        target.mBtnGet = Utils.castView(boxView, R.id.btn_get, "field 'mBtnGet'",
                ImageView.class);

        boxButton = boxView;
        boxButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickBtnGetBox();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because the first call nulls target at its end.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mDayTv = null;
        target.mTipLinearLayout = null;
        target.mTipTv = null;
        target.mBtnGet = null;

        boxButton.setOnClickListener(null);
        boxButton = null;

        this.target = null;
    }
}
