/*
 * Base class for the app's dialogs. A subclass sets its fields and then calls init, which builds
 * the view through the overridable createView, installs it and applies the dim amount from
 * getDimAmount. inflateView inflates layouts against the stored activity, and show does nothing
 * once that activity is finishing.
 */
package com.bramefen.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.ch.base.utils.DensityUtils;
import com.lee.orange.record.books.R;

public class BaseDialog extends Dialog{
    /**
     * The activity the dialog was built with, used for inflation and for the finishing check in
     * show.
     */
    public Activity activity;
    public View contentView;
    public BaseDialog(Activity activity){
        super(activity, R.style.DialogTheme);
        this.activity = activity;
    }
    public BaseDialog(@NonNull Activity context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.activity = context;
    }
    @Override
    public void setContentView(@NonNull View view) {
        super.setContentView(view);
    }

    protected BaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    /**
     * The constructors here do not call this; subclasses call it last in their own constructors so
     * that createView sees their fields.
     */
    public void init(){
        contentView = createView();
        // A null view, as the default createView returns, leaves the dialog with no content set.
        if (contentView != null) {
            setContentView(contentView);
        }
        applyDimAmount();
    }
    public View createView(){
        return null;
    }

    public View inflateView(int layoutId){
        return LayoutInflater.from(activity).inflate(layoutId, null);
    }
    @Override
    public void show() {
        // Showing a dialog for a finishing activity can throw a window token error, so the call is
        // skipped.
        if (!activity.isFinishing()) {
            super.show();
        }
    }
    public void applyDimAmount(){
        float dimAmount = getDimAmount();
        // The default of zero leaves the theme's dim untouched; subclasses return a value such as
        // 0.8 to darken the background.
        if(dimAmount > 0){
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.dimAmount = dimAmount;
            getWindow().setAttributes(lp);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }
    public float getDimAmount(){
        return 0.0f;
    }

    public void setFullWidth(){
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = DensityUtils.getScreenWidth();
        getWindow().setAttributes(lp);
    }
}
