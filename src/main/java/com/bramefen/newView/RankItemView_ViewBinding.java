/*
 * Binds RankItemView's icon, title, summary, percent and progress-bar fields to the views under
 * source with matching ids, and unbind releases them. Each lookup checks both that the id exists
 * and that the view has the expected type, and stops binding otherwise. The binding can be
 * released only once; after target is cleared, another unbind throws IllegalStateException.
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
import com.qmuiteam.qmui.widget.QMUIProgressBar;

public class RankItemView_ViewBinding<T extends RankItemView> implements Unbinder {
    protected T target;

    @UiThread
    public RankItemView_ViewBinding(T target, View source) {
        this.target = target;

        target.mIconImg = Utils.findRequiredViewAsType(source, R.id.icon_img, "field 'mIconImg'", ImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mSummaryTv = Utils.findRequiredViewAsType(source, R.id.summary_tv, "field 'mSummaryTv'", TextView.class);
        target.mPersentTv = Utils.findRequiredViewAsType(source, R.id.persent_tv, "field 'mPersentTv'", TextView.class);
        // The progress bar is found the same way as the plain widgets and must be a
        // QMUIProgressBar.
        target.mQMUIProgressBar = Utils.findRequiredViewAsType(source, R.id.rectProgressBar, "field 'mQMUIProgressBar'", QMUIProgressBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.mIconImg = null;
        target.mTitleTv = null;
        target.mSummaryTv = null;
        target.mPersentTv = null;
        // All five fields are nulled so that the view no longer holds the layout's widgets after
        // release.
        target.mQMUIProgressBar = null;

        // Clearing target is what makes a repeated unbind throw.
        this.target = null;
    }
}
