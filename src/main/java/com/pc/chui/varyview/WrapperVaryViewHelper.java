/*
 * Prepares a view for placeholder swapping while keeping it attached. A new FrameLayout takes the
 * target's index and layout params in its parent, and the target moves inside the frame with an
 * empty dummy View stacked above it, both sized MATCH_PARENT. A ViewReplacer bound to the dummy
 * then does the swapping. Placeholders therefore cover the target, and restore puts back the empty
 * dummy, which lets the target show again. The remaining methods forward to that ViewReplacer,
 * except getOriginalView, which returns the target itself.
 */
package com.pc.chui.varyview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Description : framelayout wrapper
 */

public class WrapperVaryViewHelper implements VaryViewHelper {

    private VaryViewHelper helper;

    private View targetView;


    public WrapperVaryViewHelper(View view) {
        targetView = view;
        ViewGroup parent;
        if (targetView.getParent() != null) {
            parent = (ViewGroup) targetView.getParent();
        } else {
            // Detached views fall back to the root's content frame. If the target is not a child
            // there, indexOfChild gives -1, and addView with index -1 appends the frame at the
            // end.
            parent = targetView.getRootView().findViewById(android.R.id.content);
        }
        ViewGroup.LayoutParams params = targetView.getLayoutParams();
        FrameLayout fr = new FrameLayout(targetView.getContext());
        int index = parent.indexOfChild(targetView);
        // The view must leave its parent before it can be added to the FrameLayout, which takes its
        // index.
        parent.removeView(targetView);
        parent.addView(fr, index, params);
        ViewGroup.LayoutParams fl = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View dummy = new View(targetView.getContext());
        fr.addView(targetView, fl);
        // Added after the target, so the dummy, and any placeholder that later takes its slot,
        // draws on top of the target.
        fr.addView(dummy, fl);
        helper = new ViewReplacer(dummy);
    }

    @Override
    public View getOriginalView() {
        return targetView;
    }

    @Override
    public void restore() {
        helper.restore();
    }

    @Override
    public void setView(View view) {
        helper.setView(view);
    }

    @Override
    public void setLayoutById(int layoutResId) {
        setView(inflateLayout(layoutResId));
    }

    @Override
    public View inflateLayout(int layoutResId) {
        return helper.inflateLayout(layoutResId);
    }

    @Override
    public Context getContext() {
        return helper.getContext();
    }

    @Override
    public View getCurrentView() {
        return helper.getCurrentView();
    }
}
