// Stand-in for MPAndroidChart 2.x's BarEntry: only the members this app calls.
package com.github.mikephil.charting.data;

/**
 * A bar, or a stacked bar whose value is the sum of its segments.
 */
public class BarEntry extends Entry {
    private float[] vals;
    private float negativeSum;

    public BarEntry(float val, int xIndex) {
        super(val, xIndex);
    }

    public BarEntry(float[] vals, int xIndex) {
        super(sum(vals), xIndex);
        this.vals = vals;
        for (float v : vals) {
            if (v < 0) {
                negativeSum += -v;
            }
        }
    }

    private static float sum(float[] vals) {
        float sum = 0f;
        for (float v : vals) {
            sum += v;
        }
        return sum;
    }

    public float[] getVals() {
        return vals;
    }

    /**
     * The size of all negative segments together, as a positive number.
     */
    public float getNegativeSum() {
        return negativeSum;
    }
}
