/*
 * Holds a fixed float array that subclasses fill in feed, writing through the shared index and
 * resetting it afterwards so the next feed starts again at 0. The phase factors and range limits
 * must be set before feed is called.
 */
package com.github.mikephil.charting.buffer;

import java.util.List;

/**
 * Base of the chart buffers: a float array filled by feed(List) with four values per shape.
 * index is the write index, buffer the buffer, phaseX and phaseY the x and y phase (animation)
 * factors, mFrom and mTo the first and the end (exclusive) entry index to feed.
 */
public abstract class AbstractBuffer<T> {

    protected int index = 0;
    public final float[] buffer;
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    protected int mFrom = 0;
    protected int mTo = 0;

    public AbstractBuffer(int size) {
        // The size is fixed here, so a feed that writes more values than size throws
        // ArrayIndexOutOfBoundsException.
        buffer = new float[size];
    }

    /**
     * Sets the write index back to the start.
     */
    public void reset() {
        index = 0;
    }

    public void limitFrom(int from) {
        mFrom = from;
    }

    public void limitTo(int to) {
        mTo = to;
    }

    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    public abstract void feed(List<T> entries);
}
