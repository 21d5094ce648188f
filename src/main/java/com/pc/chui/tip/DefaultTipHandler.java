/*
 * Default TipHandler. Loading calls show or dismiss the shared LoadingDialog, and hideLoading
 * ignores its context. Both tips and toasts go to ToastUtils, so showTip and showToast look the
 * same to the user.
 */
package com.pc.chui.tip;

import android.content.Context;

import com.ch.base.utils.ToastUtils;
import com.pc.chui.widget.dialog.LoadingDialog;

public class DefaultTipHandler implements TipHandler {

    @Override
    public void showLoading(Context context) {
        LoadingDialog.show(context);
    }

    @Override
    public void hideLoading(Context context) {
        LoadingDialog.dismiss();
    }

    @Override
    public void showTip(Context context, String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showToast(Context context, String message) {
        ToastUtils.show(message);
    }

}
