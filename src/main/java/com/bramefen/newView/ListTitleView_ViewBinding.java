/*
 * Binds ListTitleView's four text fields to the views under source with matching ids, and unbind
 * releases them. Each lookup fails immediately if its id is missing from the layout or names a
 * view that is not a TextView. unbind works once; after it clears target, a second call throws
 * IllegalStateException.
 */
package com.bramefen.newView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lee.orange.record.books.R;

public class ListTitleView_ViewBinding<T extends ListTitleView> implements Unbinder {
    protected T target;

    @UiThread
    public ListTitleView_ViewBinding(T target, View source) {
        this.target = target;

        target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
        target.mWeekTv = Utils.findRequiredViewAsType(source, R.id.week_tv, "field 'mWeekTv'", TextView.class);
        target.mInComeTv = Utils.findRequiredViewAsType(source, R.id.income_tv, "field 'mInComeTv'", TextView.class);
        target.mPayTv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'mPayTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Reads target into a local so the check and the four clears below use the same reference.
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.mDateTv = null;
        target.mWeekTv = null;
        target.mInComeTv = null;
        target.mPayTv = null;

        // Dropping target ends the binding, and it is the state the null check above tests on
        // later calls.
        this.target = null;
    }
}
