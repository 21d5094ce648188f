/*
 * Binds CumulativeView's layout container and progress bar by id from a source view, throwing if
 * either is missing, and nulls both fields on unbind.
 */
package com.bramefen.game.answer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lee.orange.record.books.R;
import com.qmuiteam.qmui.widget.QMUIProgressBar;

public class CumulativeView_ViewBinding<T extends CumulativeView> implements Unbinder {
    protected T target;


    @UiThread
    public CumulativeView_ViewBinding(T target, View source) {
        this.target = target;
        target.mViewLayout = Utils.findRequiredViewAsType(source, R.id.view_ll, "field 'mViewLayout'", LinearLayout.class);
        target.mRectProgressBar = Utils.findRequiredViewAsType(source, R.id.rectProgressBar, "field 'mRectProgressBar'", QMUIProgressBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // unbind works once: the reference is cleared at the end, so a second call reaches this
        // check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mViewLayout = null;
        target.mRectProgressBar = null;

        this.target = null;


    }
}
