/*
 * Lock-screen view that builds its own children in code: a centred container that callers fill
 * with ad views, and a bottom hint whose alpha pulses between 1 and 0.3. onTouchEvent tracks one
 * drag from the down point and reports start, progress, unlock or abort to the UnlockListener.
 * resume and pause tie the hint animation to the activity's lifecycle.
 */
package com.ch.admodel.locker.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Lock-screen surface: holds the ad views in its centre and a pulsing hint at the bottom. A drag
 * that starts on it unlocks once it has travelled a third of the view's width in any direction;
 * a shorter drag is aborted when the finger lifts.
 */
public class TouchToUnLockView extends FrameLayout {

    public interface UnlockListener {
        void onSlideStart();

        /**
         * percent is the dragged distance over the unlock distance; it passes 1 beyond it.
         */
        void onSlidePercent(float percent);

        void onSlideToUnlock();

        void onSlideAbort();
    }

    private FrameLayout adContainer;
    private TextView hintView;
    private ObjectAnimator hintAnimator;
    private UnlockListener listener;
    private float downX;
    private float downY;
    /**
     * True once a move has followed the down event. It decides whether onSlideStart has been sent
     * and whether lifting the finger reports anything.
     */
    private boolean sliding;

    public TouchToUnLockView(Context context) {
        this(context, null);
    }

    public TouchToUnLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adContainer = new FrameLayout(context);
        addView(adContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        hintView = new TextView(context);
        hintView.setText("滑动解锁");
        hintView.setTextColor(Color.WHITE);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        LayoutParams hintParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        hintParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getResources().getDisplayMetrics());
        addView(hintView, hintParams);

        // Fades the hint to 0.3 over one second and back again, repeating until pause cancels it.
        hintAnimator = ObjectAnimator.ofFloat(hintView, "alpha", 1f, 0.3f);
        hintAnimator.setDuration(1000);
        hintAnimator.setRepeatCount(ValueAnimator.INFINITE);
        hintAnimator.setRepeatMode(ValueAnimator.REVERSE);
    }

    public void setOnTouchToUnlockListener(UnlockListener listener) {
        this.listener = listener;
    }

    public void addAdView(View adView) {
        adContainer.addView(adView);
    }

    /**
     * Starts the hint animation; call from the activity's onResume.
     */
    public void resume() {
        // Guarded so that a second resume does not restart the fade from the beginning.
        if (!hintAnimator.isStarted()) {
            hintAnimator.start();
        }
    }

    /**
     * Stops the hint animation; call from the activity's onPause.
     */
    public void pause() {
        hintAnimator.cancel();
        // Resets the alpha, because cancel leaves the hint at whatever fade level it had reached.
        hintView.setAlpha(1f);
    }

    private float getUnlockDistance() {
        // A third of the width, with a floor of 1 so the percent stays finite before layout, while
        // the width is still 0. A 900 px wide view needs 300 px of travel.
        return Math.max(getWidth() / 3f, 1f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Straight-line distance from the down point, so a drag in any direction counts. On
        // ACTION_DOWN this uses the previous point, but the value is not read there.
        float distance = (float) Math.hypot(event.getX() - downX, event.getY() - downY);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                sliding = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!sliding) {
                    sliding = true;
                    if (listener != null) {
                        listener.onSlideStart();
                    }
                }
                if (listener != null) {
                    // The percent is not capped: 150 px on a 300 px unlock distance reports 0.5,
                    // and 450 px reports 1.5.
                    listener.onSlidePercent(distance / getUnlockDistance());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancel never unlocks, and a tap with no move reports neither unlock nor abort.
                boolean unlock = sliding && event.getActionMasked() == MotionEvent.ACTION_UP
                        && distance >= getUnlockDistance();
                if (sliding && listener != null) {
                    if (unlock) {
                        listener.onSlideToUnlock();
                    } else {
                        listener.onSlideAbort();
                    }
                }
                sliding = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
