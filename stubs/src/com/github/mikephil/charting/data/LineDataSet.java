// Stand-in for MPAndroidChart 2.x's LineDataSet: only the members this app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class LineDataSet {
    private List<Entry> yVals;
    private String label;
    private int color = Color.rgb(140, 234, 255);

    public LineDataSet(List<Entry> yVals, String label) {
        this.yVals = yVals;
        this.label = label;
    }

    public List<Entry> getYVals() {
        return yVals;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
