package com.github.mikephil.charting.a;

import java.util.List;

/**
 * Base of the chart buffers: a float array filled by a(List) with four values per shape.
 * a is the write index, b the buffer, c and d the x and y phase (animation) factors, e and f the
 * first and the end (exclusive) entry index to feed.
 */
public abstract class a_2<T> {

    protected int a = 0;
    public final float[] b;
    protected float c = 1f;
    protected float d = 1f;
    protected int e = 0;
    protected int f = 0;

    public a_2(int size) {
        b = new float[size];
    }

    /**
     * Sets the write index back to the start.
     */
    public void a() {
        a = 0;
    }

    public void a(int from) {
        e = from;
    }

    public void b(int to) {
        f = to;
    }

    public void a(float phaseX, float phaseY) {
        c = phaseX;
        d = phaseY;
    }

    public abstract void a(List<T> entries);
}
