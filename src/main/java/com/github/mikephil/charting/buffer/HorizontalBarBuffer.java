/*
 * Lays out bar entries for horizontal bar charts with the same slot, stacking, inversion and phase
 * rules as BarBuffer. It then writes each rectangle with the axes swapped: the value range becomes
 * the first and third floats and the slot span the second and fourth. It reuses BarBuffer's fields
 * and addBar, so setBarSpace, setDataSet and setInverted work unchanged. Like BarBuffer, it resets
 * the write index after every feed.
 */
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * 水平方向条形图缓冲区类，根据数据集数组创建水平条形图的数据，
 * 这里只是对BarBuffer的横向变形处理，bottom变left、top变right
 */
public class HorizontalBarBuffer extends BarBuffer {

    public HorizontalBarBuffer(int size, float groupSpace, int dataSetCount, boolean containsStacks) {
        // Passes everything to BarBuffer; only the order of the four written values differs.
        super(size, groupSpace, dataSetCount, containsStacks);
    }

    /**
     * 核心方法，创建水平条形的数据
     */
    @Override
    public void feed(List<BarEntry> entries) {

        float barSpaceHalf = mBarSpace / 2f;
        float groupSpaceHalf = mGroupSpace / 2f;
        // lastDataSetCount is how many other data sets share each group, used below to skip their
        // slots.
        int lastDataSetCount = mDataSetCount - 1;
        float bottom = 0f, top = 0f, right = 0f, left = 0f;

        // Processes the same number of entries as BarBuffer: ceil(entries.size() * phaseX).
        int setSize = (int) Math.ceil((float) (entries.size()) * phaseX);
        for (int index = 0; index < setSize; index++) {
            BarEntry entry = entries.get(index);
            // Same slot position as in BarBuffer. With mDataSetCount = 3, mGroupSpace = 0.8,
            // mDataSetIndex = 1 and entry.getXIndex() = 2, x is 9.
            float x = entry.getXIndex() + (entry.getXIndex() * lastDataSetCount) + this.mDataSetIndex + (mGroupSpace * entry.getXIndex()) + groupSpaceHalf;
            float val = entry.getVal();

            float[] vals = entry.getVals();
            // Each stack segment writes its own four floats, so a stacked entry with n values uses
            // 4n positions of the array.
            if (mContainsStacks && vals != null) {
                float posY = 0f;
                // Negative segments stack upward from -entry.getNegativeSum() while positive ones stack up from
                // 0, matching BarBuffer.
                float negY = -entry.getNegativeSum();
                float yStart = 0f;

                for (int stackIndex = 0; stackIndex < vals.length; stackIndex++) {
                    float value = vals[stackIndex];
                    if (value >= 0.0f) {
                        top = posY + value;
                        bottom = posY;
                        posY = top;
                    } else {
                        // A negative segment moves negY toward 0. For example, with
                        // entry.getNegativeSum() = 3 and a value of -1, the segment spans -3..-2
                        // and negY becomes -2.
                        top = negY + Math.abs(value);
                        bottom = negY;
                        negY += Math.abs(value);
                    }

                    // The slot span is 1 - mBarSpace wide around x; here it becomes the bar's thickness.
                    left = x - 0.5f + barSpaceHalf;
                    right = x + 0.5f - barSpaceHalf;

                    // Afterwards top holds the larger bound, or the smaller one when inverted.
                    // yStart keeps the larger value so both comparisons read the bounds before
                    // either is overwritten.
                    if (mInverted) {
                        yStart = bottom >= top ? bottom : top;
                        top = bottom <= top ? bottom : top;
                        bottom = yStart;
                    } else {
                        yStart = bottom >= top ? bottom : top;
                        bottom = bottom <= top ? bottom : top;
                        top = yStart;
                    }
                    // Swaps the axes. The scaled value range fills the first and third values, and
                    // the slot span fills the second and fourth, with right before left.
                    addBar(bottom * phaseY,
                               right,
                            top * phaseY,
                               left);
                }
            } else {
                float bottomTemp = 0f, topTemp = 0f;
                left = x - 0.5f + barSpaceHalf;
                right = x + 0.5f - barSpaceHalf;

                // For val = 5, not inverted gives topTemp 5 and bottomTemp 0, while inverted gives
                // bottomTemp 5 and topTemp 0.
                if (mInverted) {
                    bottomTemp = val >= 0 ? val : 0;
                    topTemp = val <= 0 ? val : 0;
                } else {
                    topTemp = val >= 0 ? val : 0;
                    bottomTemp = val <= 0 ? val : 0;
                }
                // phaseY applies to topTemp when it is positive and otherwise to bottomTemp. For
                // example, val 5 with phaseY 0.4 gives topTemp 2.
                if (topTemp > 0) {
                    topTemp *= phaseY;
                } else {
                    bottomTemp *= phaseY;
                }
                // Same order as the stacked branch: value range first and third, right then left
                // as the second and fourth values.
                addBar(bottomTemp,
                            right,
                            topTemp,
                            left);
            }
        }
        // Leaves index at 0, so the next feed overwrites the array from the start.
        reset();
    }
}
