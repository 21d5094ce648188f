// Stand-in for MPAndroidChart 2.x's CandleEntry: only the members this app calls.
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {
    private float open;
    private float close;

    public CandleEntry(int xIndex, float shadowHigh, float shadowLow, float open, float close) {
        super((shadowHigh + shadowLow) / 2f, xIndex);
        this.open = open;
        this.close = close;
    }

    public float getOpen() {
        return open;
    }

    public float getClose() {
        return close;
    }
}
