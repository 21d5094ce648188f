// Stand-in for QMUI 1.x's QMUIProgressBar: only the members this app calls.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal bar filled to progress / maxValue of its width.
 */
public class QMUIProgressBar extends View {
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maxValue = 100;
    private int progress;

    public QMUIProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both colors are fixed in this stub and the attributes are ignored, unlike QMUI, whose
        // bar reads its colors and its type from XML attributes.
        backPaint.setColor(Color.LTGRAY);
        fillPaint.setColor(Color.rgb(255, 140, 0));
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), backPaint);
        if (maxValue > 0) {
            canvas.drawRect(0, 0, getWidth() * Math.min(progress, maxValue) / (float) maxValue, getHeight(), fillPaint);
        }
    }
}
