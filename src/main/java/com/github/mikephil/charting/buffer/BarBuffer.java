/*
 * Turns bar entries into rectangles of four floats each, for one or more data sets drawn side by
 * side in groups. feed finds each entry's slot from its x index, the set's position in the group
 * and the group space. It then writes either one rectangle or one rectangle per stack segment,
 * with vertical values scaled by phaseY. The setters must be called before feed, and feed resets
 * the write index when done, so the array always holds the latest bars starting at position 0.
 */
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * 条形图缓冲区类
 */
public class BarBuffer extends AbstractBuffer<BarEntry> {

    protected float mBarSpace = 0.0f;
    protected float mGroupSpace = 0.0f;
    protected int mDataSetIndex = 0;
    protected int mDataSetCount = 1;
    protected boolean mContainsStacks = false;
    protected boolean mInverted = false;

    /**
     * The constructor sets mGroupSpace, mDataSetCount and mContainsStacks. mBarSpace, mDataSetIndex
     * and mInverted keep their defaults until the setters below are called.
     */
    public BarBuffer(int size, float groupSpace, int dataSetCount, boolean containsStacks) {
        super(size);
        this.mGroupSpace = groupSpace;
        this.mDataSetCount = dataSetCount;
        this.mContainsStacks = containsStacks;
    }

    public void setBarSpace(float barSpace) {
        this.mBarSpace = barSpace;
    }

    /**
     * DataSet在图标中的偏移量，用于标识它是第几个DataSet，从而控制偏移多少个条形位置
     */
    public void setDataSet(int dataSetOffset) {
        this.mDataSetIndex = dataSetOffset;
    }

    public void setInverted(boolean inverted) {
        this.mInverted = inverted;
    }

    /**
     * 添加条形数据，一个条形有4个数字确定位置
     */
    protected void addBar(float left, float top, float right, float bottom) {
        buffer[index++] = left;
        buffer[index++] = top;
        buffer[index++] = right;
        buffer[index++] = bottom;
    }

    /**
     * 核心方法，根据数据集数组创建浮点型位置数组，用于后续绘制
     */
    @Override
    public void feed(List<BarEntry> entries) {

        float barSpaceHalf = mBarSpace / 2f;
        float groupSpaceHalf = mGroupSpace / 2f;

        // Each group holds mDataSetCount bars, so an x index skips its own slot plus
        // lastDataSetCount extra slots for every earlier group.
        int lastDataSetCount = mDataSetCount - 1;

        float bottom = 0f, top = 0f, right = 0f, left = 0f;

        // Only the first ceil(entries.size() * phaseX) entries are processed. For example, 5 entries
        // with phaseX = 0.5 gives 3.
        int setSize = (int) Math.ceil((float) (entries.size()) * phaseX);

        /**
         * 有普通、堆积图两种方式
         */
        for (int index = 0; index < setSize; index++) {

            BarEntry entry = entries.get(index);

            /**
             * 加组间间距是移位到上一组的位置，
             * 加偏移量mDataSetIndex标识控制到本组的第几个bar
             */
            float x = entry.getXIndex() + (entry.getXIndex() * lastDataSetCount) + this.mDataSetIndex + (mGroupSpace * entry.getXIndex()) + groupSpaceHalf;
            float val = entry.getVal();
            float[] vals = entry.getVals();

            // The stacked layout is used only when the buffer was built for stacks and this entry
            // actually has segment values. Each segment writes four floats, so the array must be
            // sized for the total number of segments.
            if (mContainsStacks && vals != null) {

                float posY = 0f;
                // Positive segments stack up from 0, while negative ones are laid upward from
                // -entry.getNegativeSum(). For vals {3, -1, -2} with entry.getNegativeSum() = 3, the segments are 0..3,
                // -3..-2 and -2..0.
                float negY = -entry.getNegativeSum();
                float yStart = 0f;

                // posY and negY carry the running edges between segments, so the order of vals
                // decides where each segment sits.
                for (int stackIndex = 0; stackIndex < vals.length; stackIndex++) {
                    float value = vals[stackIndex];
                    if (value >= 0.0f) {
                        top = posY + value;
                        bottom = posY;
                        posY = top;
                    } else {
                        top = negY + Math.abs(value);
                        bottom = negY;
                        negY += Math.abs(value);
                    }

                    // The bar spans 1 - mBarSpace around x, so mBarSpace = 0.2 gives a width of 0.8.
                    left = x - 0.5f + barSpaceHalf;
                    right = x + 0.5f - barSpaceHalf;

                    // When inverted, top becomes the smaller value; otherwise top is the larger
                    // one.
                    if (mInverted) {
                        // yStart keeps the larger bound while top and bottom are rewritten, so
                        // both comparisons read the original values.
                        yStart = bottom >= top ? bottom : top;
                        top = bottom <= top ? bottom : top;
                        bottom = yStart;
                    } else {
                        yStart = bottom >= top ? bottom : top;
                        bottom = bottom <= top ? bottom : top;
                        top = yStart;
                    }

                    // Only the vertical values are multiplied by phaseY; left and right stay unscaled.
                    addBar(left, top * phaseY, right, bottom * phaseY);
                }
            } else {
                // A positive value spans 0..val and a negative one spans val..0. For example, val
                // = -4 gives top 0 and bottom -4 when not inverted.
                float bottomTemp = 0f, topTemp = 0f;
                left = x - 0.5f + barSpaceHalf;
                right = x + 0.5f - barSpaceHalf;

                if (mInverted) {
                    bottomTemp = val >= 0 ? val : 0;
                    topTemp = val <= 0 ? val : 0;
                } else {
                    topTemp = val >= 0 ? val : 0;
                    bottomTemp = val <= 0 ? val : 0;
                }

                // Without inversion this scales whichever bound is non-zero, so the bar grows from
                // the zero line. For example, val = -4 with phaseY 0.5 gives bottom -2.
                if (topTemp > 0) {
                    topTemp *= phaseY;
                } else {
                    bottomTemp *= phaseY;
                }

                addBar(left, topTemp, right, bottomTemp);
            }
        }
        // Index goes back to 0 for the next feed; the number of values written is not stored in
        // the buffer.
        reset();
    }
}
