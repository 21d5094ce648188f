/*
 * Builds an ad view from a layout resource. The constructor inflates the layout into this
 * LinearLayout and binds annotated fields. It then runs the subclass hooks in a fixed order:
 * bindViews, initAttributes, onInitialized, initListeners.
 */
package com.bramefen.newView.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

public abstract class BaseLinearLayoutAd extends LinearLayout {
    int layoutResId;
    public Context context;

    public BaseLinearLayoutAd(Context context, int layoutResId) {
        // The short constructor passes null attributes and style 0, so initAttributes receives a
        // null AttributeSet.
        this(context, null, 0, layoutResId);
    }

    public BaseLinearLayoutAd(Context context, AttributeSet attrs, int defStyleAttr, int layoutResId) {
        super(context, attrs, defStyleAttr);
        // The id is stored before inflating because subclasses such as AdBase return this field
        // from getLayoutResId.
        this.layoutResId = layoutResId;
        // Inflating with this as root attaches the layout and returns this, so bind gets this view
        // as both target and source.
        View view = inflate(context, getLayoutResId(), this);
        // Binding and all hooks run inside this constructor, before subclass field initializers,
        // so a subclass field with an initializer would overwrite what a hook assigns.
        ButterKnife.bind(view, this);
        // The field is set before the hooks run, so they can use it; inflate and bind use the
        // parameter.
        this.context = context;
        bindViews(context);
        initAttributes(context, attrs);
        onInitialized();
        initListeners(context);
    }

    protected void initAttributes(Context context, AttributeSet attrs) {
    }

    protected void onInitialized() {
    }

    public <T extends View> T findView(int viewId) {
        return findViewById(viewId);
    }

    public boolean canInteract() {
        return false;
    }

    protected abstract void bindViews(Context context);

    protected abstract void initListeners(Context context);

    protected abstract int getLayoutResId();
}
