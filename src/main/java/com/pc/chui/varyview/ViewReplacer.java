/*
 * Swaps views in and out of the slot a given view holds in its parent. The constructor records the
 * original view, its layout params, its parent (or its root view when detached) and its index
 * among the parent's children. setView detaches the new view from any current parent, removes
 * whatever sits at the recorded index and inserts the new view there with the original params.
 * restore does the same with the original view.
 */
package com.pc.chui.varyview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Description : 视图占位层
 */

public class ViewReplacer implements VaryViewHelper {


    private View view;

    private View currentView;

    private ViewGroup.LayoutParams layoutParams;

    private ViewGroup parent;

    private int childIndex;

    private ViewReplacer() {

    }

    public ViewReplacer(View view) {
        this.view = view;
        layoutParams = view.getLayoutParams();
        if (view.getParent() != null) {
            parent = (ViewGroup) view.getParent();
        } else {
            // A detached view is its own root, so it must be a ViewGroup for this cast, and the
            // search below leaves childIndex at 0.
            parent = (ViewGroup) view.getRootView();
        }

        final int count = parent.getChildCount();
        for (int index = 0; index < count; index++) {
            if (view == parent.getChildAt(index)) {
                childIndex = index;
                break;
            }
        }

        currentView = view;
    }

    @Override
    public View getOriginalView() {
        return view;
    }

    @Override
    public void restore() {
        setView(view);
    }

    @Override
    public void setView(View view) {
        if (view != null) {
            currentView = view;
            // When the view already sits at the slot, nothing changes, so repeated calls with the
            // same view do no work.
            if (parent.getChildAt(childIndex) != view) {
                ViewGroup group = (ViewGroup) view.getParent();
                if (group != null) {
                    group.removeView(view);
                }
                parent.removeViewAt(childIndex);
                // The original view's params are reused, so every placeholder is sized and placed
                // like the view it replaces.
                parent.addView(view, childIndex, layoutParams);
            }
        }
    }

    @Override
    public void setLayoutById(int layoutResId) {
        setView(inflateLayout(layoutResId));
    }

    @Override
    public View inflateLayout(int layoutResId) {
        LayoutInflater inflater = LayoutInflater.from(view.getContext());
        // Inflated without a root, so the layout's own root layout_ attributes are dropped;
        // setView applies the original params instead.
        return inflater.inflate(layoutResId, null);
    }

    @Override
    public Context getContext() {
        return view.getContext();
    }

    @Override
    public View getCurrentView() {
        return currentView;
    }
}
