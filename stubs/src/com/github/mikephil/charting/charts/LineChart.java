// Stand-in for MPAndroidChart 2.x's LineChart: only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * Draws one data set as a line through its entries: x slots from the x labels (or the entries'
 * x indexes), y scaled between 0 and the largest value, labels along the bottom.
 */
public class LineChart extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSet() == null) {
            return;
        }
        List<Entry> entries = data.getDataSet().getYVals();
        List<String> xVals = data.getXVals();
        int slots = xVals != null ? xVals.size() : 0;
        float max = 0f;
        float min = 0f;
        for (Entry entry : entries) {
            slots = Math.max(slots, entry.getXIndex() + 1);
            max = Math.max(max, entry.getVal());
            min = Math.min(min, entry.getVal());
        }
        if (slots == 0) {
            return;
        }
        float text = textPaint.getTextSize();
        float left = getPaddingLeft() + text;
        float right = getWidth() - getPaddingRight() - text;
        float top = getPaddingTop() + text;
        float bottom = getHeight() - getPaddingBottom() - 2 * text;
        float step = slots > 1 ? (right - left) / (slots - 1) : 0f;
        float range = max - min > 0 ? max - min : 1f;

        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(left, bottom, right, bottom, textPaint);
        if (xVals != null) {
            for (int i = 0; i < xVals.size(); i++) {
                canvas.drawText(xVals.get(i), left + i * step, bottom + 1.5f * text, textPaint);
            }
        }
        LineDataSet set = data.getDataSet();
        linePaint.setColor(set.getColor());
        Path path = new Path();
        for (int i = 0; i < entries.size(); i++) {
            Entry entry = entries.get(i);
            float x = left + entry.getXIndex() * step;
            float y = bottom - (entry.getVal() - min) / range * (bottom - top);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
            canvas.drawCircle(x, y, linePaint.getStrokeWidth(), linePaint);
        }
        canvas.drawPath(path, linePaint);
    }
}
