/*
 * Shows a loading dialog that the user cannot cancel and that closes itself after a set delay. The
 * constructor builds the view with init() and starts the countdown right away. When the countdown
 * ends, the dialog is dismissed and then the optional listener is told, so callers can chain their
 * next step on onFinished.
 */
package com.bramefen.dialog;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;

import com.lee.orange.record.books.R;

public class LoadingDialog extends BaseDialog {
    /**
     * The default delay in milliseconds, which the constructor replaces before the timer starts.
     */
    int duration = 2000;
    OnFinishListener listener;

    public LoadingDialog(final Activity activity, int duration, OnFinishListener listener) {
        super(activity, R.style.DialogTheme);
        setCancelable(false);
        this.listener = listener;
        this.duration = duration;
        init();
        // The countdown starts at construction, not when the dialog is shown.
        startCountDown();
    }

    @Override
    public View createView() {
        return LayoutInflater.from(activity).inflate(R.layout.get_reward_loading_dialog, null);
    }

    public void startCountDown() {
        // Ticks every second, but onTick does nothing, so only the end matters; for example, a
        // duration of 2000 calls onFinish after about two seconds.
        new CountDownTimer(duration, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                dismiss();
                // The listener may be null, and then the dialog only dismisses itself.
                if (listener != null) {
                    listener.onFinished();
                }
            }
        }.start();
    }

    public interface OnFinishListener {
        public void onFinished();
    }
}
