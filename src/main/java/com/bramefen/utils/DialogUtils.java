/*
 * Thin helpers over AlertDialog.Builder. Every public method goes through build, which sets the
 * message, wires a positive button to onConfirm and a cancel listener to onCancel, and can add a
 * 取消 button. showCheckDialog also adds a checkbox view and forwards its changes to the callback.
 */
package com.bramefen.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * Plain system dialogs. Each callback may be null. The confirm button calls onConfirm; the cancel
 * button and back call onCancel.
 */
public class DialogUtils {

    public interface DialogCallback {
        void onConfirm();

        void onCancel();
    }

    /**
     * Adds the checkbox state, so showCheckDialog can report each toggle before the user confirms.
     */
    public interface CheckDialogCallback extends DialogCallback {
        void onCheckChanged(boolean isChecked);
    }

    /**
     * 单按钮提示
     */
    public static void showDialog(Context context, String msg, String btnText, final DialogCallback callback) {
        build(context, msg, btnText, false, callback).show();
    }

    /**
     * 单按钮警告
     */
    public static void showAlert(Context context, String msg, String btnText, final DialogCallback callback) {
        // Builds the same single-button dialog as showDialog.
        build(context, msg, btnText, false, callback).show();
    }

    /**
     * 确认 + 取消
     */
    public static void showConfirmDialog(Context context, String msg, String btnText, final DialogCallback callback) {
        build(context, msg, btnText, true, callback).show();
    }

    /**
     * 带"不再提示"勾选框的提示
     */
    public static void showCheckDialog(Context context, String msg, boolean cancelable, final CheckDialogCallback callback) {
        // The checkbox starts unchecked, so onCheckChanged fires only when the user toggles it,
        // once per change.
        CheckBox checkBox = new CheckBox(context);
        checkBox.setText("不再提示");
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (callback != null) {
                    callback.onCheckChanged(isChecked);
                }
            }
        });
        // With cancelable set to false, back and outside touches do nothing. In that case onCancel
        // is never called, and only 知道了 closes the dialog.
        build(context, msg, "知道了", false, callback).setView(checkBox).setCancelable(cancelable).show();
    }

    private static AlertDialog.Builder build(Context context, String msg, String btnText, boolean withCancel, final DialogCallback callback) {
        // The cancel listener fires when the dialog is cancelled by back or by an outside touch,
        // not when a button dismisses it. This way each close reaches the callback only once.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(btnText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.onConfirm();
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (callback != null) {
                            callback.onCancel();
                        }
                    }
                });
        if (withCancel) {
            // A negative button dismisses the dialog without cancelling it, so onCancel is called
            // here explicitly rather than through the cancel listener.
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (callback != null) {
                        callback.onCancel();
                    }
                }
            });
        }
        return builder;
    }
}
