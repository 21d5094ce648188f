package com.github.mikephil.charting.a;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * 条形图缓冲区类
 */
public class b_2 extends a_2<BarEntry> {

    protected float g = 0.0f;
    protected float h = 0.0f;
    protected int i = 0;
    protected int j = 1;
    protected boolean k = false;
    protected boolean l = false;

    /**
     * The constructor sets h, j and k. g, i and l keep their defaults until the setters below are
     * called.
     */
    public b_2(int size, float groupSpace, int dataSetCount, boolean stacked) {
        super(size);
        this.h = groupSpace;
        this.j = dataSetCount;
        this.k = stacked;
    }

    public void a(float barWidth) {
        this.g = barWidth;
    }

    /**
     * DataSet在图标中的偏移量，用于标识它是第几个DataSet，从而控制偏移多少个条形位置
     */
    public void c(int dataSetOffset) {
        this.i = dataSetOffset;
    }

    public void a(boolean inverted) {
        this.l = inverted;
    }

    /**
     * 添加条形数据，一个条形有4个数字确定位置
     */
    protected void a(float left, float top, float right, float bottom) {
        b[a++] = left;
        b[a++] = top;
        b[a++] = right;
        b[a++] = bottom;
    }

    /**
     * 核心方法，根据数据集数组创建浮点型位置数组，用于后续绘制
     */
    @Override
    public void a(List<BarEntry> entries) {

        float barWidthHalf = g / 2f;
        float groupSpaceHalf = h / 2f;

        int lastDataSetCount = j - 1;

        float bottom = 0f, top = 0f, right = 0f, left = 0f;

        // Only the first ceil(entries.size() * c) entries are processed. For example, 5 entries
        // with c = 0.5 gives 3.
        int setSize = (int) Math.ceil((float) (entries.size()) * c);

        /**
         * 有普通、堆积图两种方式
         */
        for (int index = 0; index < setSize; index++) {

            BarEntry entry = entries.get(index);

            /**
             * 加组间间距是移位到上一组的位置，
             * 加偏移量i标识控制到本组的第几个bar
             */
            float x = entry.getXIndex() + (entry.getXIndex() * lastDataSetCount) + this.i + (h * entry.getXIndex()) + groupSpaceHalf;
            float val = entry.getVal();
            float[] vals = entry.getVals();

            if (k && vals != null) {

                float posY = 0f;
                // Positive segments stack up from 0, while negative ones are laid upward from
                // -entry.getNegativeSum(). For vals {3, -1, -2} with entry.getNegativeSum() = 3, the segments are 0..3,
                // -3..-2 and -2..0.
                float negY = -entry.getNegativeSum();
                float yStart = 0f;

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

                    // The bar spans 1 - g around x, so g = 0.2 gives a width of 0.8.
                    left = x - 0.5f + barWidthHalf;
                    right = x + 0.5f - barWidthHalf;

                    // When inverted, top becomes the smaller value; otherwise top is the larger
                    // one.
                    if (l) {
                        yStart = bottom >= top ? bottom : top;
                        top = bottom <= top ? bottom : top;
                        bottom = yStart;
                    } else {
                        yStart = bottom >= top ? bottom : top;
                        bottom = bottom <= top ? bottom : top;
                        top = yStart;
                    }

                    // Only the vertical values are multiplied by d; left and right stay unscaled.
                    a(left, top * d, right, bottom * d);
                }
            } else {
                float bottomTemp = 0f, topTemp = 0f;
                left = x - 0.5f + barWidthHalf;
                right = x + 0.5f - barWidthHalf;

                if (l) {
                    bottomTemp = val >= 0 ? val : 0;
                    topTemp = val <= 0 ? val : 0;
                } else {
                    topTemp = val >= 0 ? val : 0;
                    bottomTemp = val <= 0 ? val : 0;
                }

                if (topTemp > 0) {
                    topTemp *= d;
                } else {
                    bottomTemp *= d;
                }

                a(left, topTemp, right, bottomTemp);
            }
        }
        a();
    }
}
