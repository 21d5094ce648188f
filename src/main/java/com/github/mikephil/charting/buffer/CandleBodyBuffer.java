/*
 * Turns candle entries from mFrom up to a phase-scaled end into body rectangles of four floats
 * each, with both vertical values scaled by phaseY. With the defaults mFrom = 0 and mTo = 0
 * nothing is written, so limitTo must be called before feed.
 */
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.CandleEntry;

import java.util.List;

/**
 * K线图缓冲区类
 */
public class CandleBodyBuffer extends AbstractBuffer<CandleEntry> {

    /**
     * Space taken from each side of the one-unit slot; the default of 0 gives a full-width body.
     */
    private float mBodySpace = 0f;

    public CandleBodyBuffer(int size) {
        super(size);
    }

    public void setBodySpace(float bodySpace) {
        this.mBodySpace = bodySpace;
    }

    private void addBody(float left, float top, float right, float bottom) {
        buffer[index++] = left;
        buffer[index++] = top;
        buffer[index++] = right;
        buffer[index++] = bottom;

    }

    @Override
    public void feed(List<CandleEntry> entries) {

        // Indices run from mFrom up to but not including ceil((mTo - mFrom) * phaseX + mFrom). With
        // mFrom = 2, mTo = 10 and phaseX = 0.5, that is 2 through 5. The bound must not exceed
        // entries.size().
        final int setSize = (int) Math.ceil((float) (mTo - mFrom) * phaseX + mFrom);

        for (int index = mFrom; index < setSize; index ++) {

            // Close goes in the top position and open in the bottom position without any ordering,
            // so for a falling candle top is the smaller value.
            CandleEntry entry = entries.get(index);
            // mBodySpace is subtracted in full on each side, so the body is 1 - 2 * mBodySpace wide.
            // For example, mBodySpace = 0.1 gives 0.8.
            addBody(entry.getXIndex() - 0.5f + mBodySpace,
                    entry.getClose() * phaseY,
                    entry.getXIndex() + 0.5f - mBodySpace,
                    entry.getOpen() * phaseY);
        }
        // Index returns to 0 so the next feed writes from the start of the array.
        reset();
    }
}
