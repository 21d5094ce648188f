/*
 * Draws a circular countdown: an arc that shrinks from a full circle and the remaining whole
 * seconds centred inside it. start() runs a linear ValueAnimator from 0 to 100 over
 * countdownSeconds seconds. Each update turns the value into sweepAngle in degrees and redraws,
 * and onDraw derives both the arc and the number from sweepAngle. A run that ends without being
 * cancelled notifies the registered CountdownListener. onLayout builds arcBounds, which onDraw
 * needs, so drawing depends on layout having run.
 */
package com.bramefen.game.answer.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.ch.base.utils.DensityUtils;
import com.lee.orange.record.books.R;

public class CountDownView extends View {

    private int viewWidth;
    private int viewHeight;

    private Paint paint;
    private int arcColor;
    private float strokeWidth;

    private int countdownSeconds;

    private RectF arcBounds;
    private float sweepAngle;
    private int textSize;
    private int textColor;
    private CountdownListener countDownListener;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CountDownView);
        arcColor = typedArray.getColor(R.styleable.CountDownView_cdv_arcColor, context.getResources().getColor(R.color.color1));
        // The stroke width is read with getFloat rather than as a dimension and used directly as
        // pixels, with a default of 6.
        strokeWidth = typedArray.getFloat(R.styleable.CountDownView_cdv_strokeWidth, 6.0f);
        textSize = typedArray.getDimensionPixelSize(R.styleable.CountDownView_cdv_textSize, DensityUtils.dp2px(20));
        textColor = typedArray.getColor(R.styleable.CountDownView_cdv_textColor, context.getResources().getColor(R.color.color1));
        // With no attribute set, the countdown lasts 60 seconds.
        countdownSeconds = typedArray.getInteger(R.styleable.CountDownView_cdv_seconds, 60);
        typedArray.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);

        setWillNotDraw(false); // 确保onDraw方法被调用
    }

    /**
     * The running animator keeps the duration it was started with. onDraw reads this field,
     * though, so a change in mid-run alters the shown number at once; the full effect comes on the
     * next start().
     */
    public void setCountdownTime(int countdownTime) {
        this.countdownSeconds = countdownTime;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();

        // The bounds are inset by half the stroke so the stroke stays inside the view. For
        // example, a width of 200 with a stroke of 6 gives an arc from 3 to 197.
        arcBounds = new RectF(0 + strokeWidth / 2, 0 + strokeWidth / 2, viewWidth - strokeWidth / 2, viewHeight - strokeWidth / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(arcColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // The arc starts at -90, which is twelve o'clock. Its sweep, sweepAngle - 360, is zero or
        // negative, so it draws counter-clockwise over the part still remaining: at 0 it is a full
        // circle, at 90 three quarters remain, and at 360 nothing is drawn.
        canvas.drawArc(arcBounds, -90, sweepAngle - 360, false, paint);

        // 绘制倒计时文本
        Paint mtPaint = new Paint();
        mtPaint.setAntiAlias(true);// 去锯齿
        mtPaint.setTextAlign(Paint.Align.CENTER);

        // The remaining seconds are derived from the angle. With 60 seconds and sweepAngle 90,
        // 90/360*60 = 15 have passed, so "45" is shown. The int cast truncates, so the display
        // runs from 60 down to 0.
        String text = countdownSeconds - (int) (sweepAngle / 360 * countdownSeconds) + "";
        mtPaint.setTextSize(textSize);
        mtPaint.setColor(textColor);// 画笔颜色
        Paint.FontMetricsInt fontMetrics = mtPaint.getFontMetricsInt();
        // The baseline sits at the arc's vertical centre minus half of (fontMetrics.top +
        // fontMetrics.bottom). top is negative, so this shifts the text down until its glyph box
        // is centred.
        int baseline = (int) ((arcBounds.bottom + arcBounds.top - fontMetrics.bottom - fontMetrics.top) / 2);

        canvas.drawText(text, arcBounds.centerX(), baseline, mtPaint);
    }

    /**
     * This holds the current run, so cancel() and the next start() can reach it.
     */
    ValueAnimator animator;

    /**
     * The animator runs linearly from 0 to 100 with no repeat, so the value reads as a percentage
     * of elapsed time.
     */
    private ValueAnimator createAnimator(long durationInMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0, 100);
        animator.setDuration(durationInMillis);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(0);
        return animator;
    }

    /**
     * Per ValueAnimator, cancel() also fires onAnimationEnd; the finished listener skips a
     * cancelled run.
     */
    public void cancel() {
        if (animator != null) {
            animator.cancel();
        }
    }

    public void start() {
        if (animator != null) {
            // The previous run is cancelled, so its end is not reported as finished.
            animator.cancel();
        }
        // countdownSeconds * 1000 is an int product widened to long, e.g. 60 becomes 60000 ms.
        animator = createAnimator(countdownSeconds * 1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is parsed through its string form. A value of 25.0 gives
                // (int)(25/100*360) = 90, truncated to whole degrees.
                float value = Float.valueOf(String.valueOf(animation.getAnimatedValue()));
                sweepAngle = (int) (value / 100 * 360);
                invalidate();
            }
        });
        animator.start();
        // The end listener is attached right after start(). The run finishes on a later frame, so
        // its end still reaches this listener.
        animator.addListener(new AnimatorListenerAdapter() {
            // A new listener is created on every start(), so this flag belongs to one run only.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The listener is read when the run ends, so it may be set either before or after
                // start().
                if (!cancelled && countDownListener != null) {
                    countDownListener.onCountdownFinished();
                }
            }
        });
    }

    public void setCountdownListener(CountdownListener listener) {
        countDownListener = listener;
    }

    public interface CountdownListener {
        void onCountdownFinished();
    }
}
