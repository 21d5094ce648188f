/*
 * Connects a TaskLuckyView to its layout. The constructor stores the Lottie icon found by id in
 * the target and sends debounced clicks on the play button to goToActivity. unbind clears that
 * field and the listener, then nulls the target.
 */
package com.bramefen.newView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lee.orange.record.books.R;

/**
 * TaskLuckyView 类的注解实现类
 */

public class TaskLuckyView_ViewBinding<T extends TaskLuckyView> implements Unbinder {
    protected T target;

    private View  playButton;

    @UiThread
    public TaskLuckyView_ViewBinding(final T target, View source) {
        this.target = target;
        target.mIconImg = Utils.findRequiredViewAsType(source, R.id.icon_img_lucky,
                "field 'mIconImg'", LottieAnimationView.class);

        playButton = Utils.findRequiredView(source, R.id.btn_play,
                "method 'goToActivity'");
        playButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.goToActivity();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first call nulls target at its end.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mIconImg = null;

        // Removing the listener stops later clicks from reaching a target whose fields are already
        // null.
        playButton.setOnClickListener(null);
        playButton = null;

        this.target = null;
    }
}
