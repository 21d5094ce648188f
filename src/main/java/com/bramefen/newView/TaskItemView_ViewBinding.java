/*
 * Binds TaskItemView's icon, title and summary fields to the views under source and wires the play
 * button to goToActivity through a debouncing listener. unbind clears the three fields, detaches
 * the click listener and drops the target. It can run only once, because a second call finds
 * target null and throws IllegalStateException.
 */
package com.bramefen.newView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lee.orange.record.books.R;

public class TaskItemView_ViewBinding<T extends TaskItemView> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the click listener from the same button it was set on.
     */
    private View viewBtnPlay;

    @UiThread
    public TaskItemView_ViewBinding(final T target, View source) {
        this.target = target;

        target.mIconImg = Utils.findRequiredViewAsType(source, R.id.icon_img, "field 'mIconImg'", ImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mSummaryTv = Utils.findRequiredViewAsType(source, R.id.summary_tv, "field 'mSummaryTv'", TextView.class);
        View view;
        // The button must exist in the layout; the message names the method it serves.
        view = Utils.findRequiredView(source, R.id.btn_play, "method 'goToActivity'");
        viewBtnPlay = view;
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a
        // double tap starts goToActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goToActivity();
            }
        });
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

        // Detaching the listener stops the button from calling into the target after release.
        viewBtnPlay.setOnClickListener(null);
        viewBtnPlay = null;

        this.target = null;
    }
}
