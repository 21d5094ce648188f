/*
 * Binds ListPaymentsView's three view fields to the views under source with matching ids, and
 * unbind releases them. Each lookup fails at once if a required id is absent or its view has
 * another type, so the layout must contain all three. unbind may run only once per binding,
 * because it clears target and a second call then throws IllegalStateException.
 */
package com.bramefen.newView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lee.orange.record.books.R;

public class ListPaymentsView_ViewBinding<T extends ListPaymentsView> implements Unbinder {
    protected T target;

    @UiThread
    public ListPaymentsView_ViewBinding(T target, View source) {
        this.target = target;

        target.mTypeImg = Utils.findRequiredViewAsType(source, R.id.type_img, "field 'mTypeImg'", ImageView.class);
        target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'mTypeTv'", TextView.class);
        target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'mMoneyTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copies target into a local so that the null check and the clearing below act on the same
        // reference.
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.mTypeImg = null;
        target.mTypeTv = null;
        target.mMoneyTv = null;

        // Clearing target marks the binding as released; any later unbind call throws.
        this.target = null;
    }
}
