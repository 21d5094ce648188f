package com.github.mikephil.charting.a;

import com.github.mikephil.charting.data.CandleEntry;

import java.util.List;

/**
 * K线图缓冲区类
 */
public class c_2 extends a_2<CandleEntry> {

    private float g = 0f;

    public c_2(int size) {
        super(size);
    }

    public void a(float bodyWidth) {
        this.g = bodyWidth;
    }

    private void a(float left, float top, float right, float bottom) {
        b[a++] = left;
        b[a++] = top;
        b[a++] = right;
        b[a++] = bottom;

    }

    @Override
    public void a(List<CandleEntry> entries) {

        // Indices run from e up to but not including ceil((f - e) * c + e). With e = 2, f = 10 and
        // c = 0.5, that is 2 through 5. The bound must not exceed entries.size().
        final int setSize = (int) Math.ceil((float) (f - e) * c + e);

        for (int index = e; index < setSize; index ++) {

            CandleEntry entry = entries.get(index);
            // g is subtracted in full on each side, so the body is 1 - 2g wide. For example, g =
            // 0.1 gives 0.8.
            a(entry.getXIndex() - 0.5f + g,
                    entry.getClose() * d,
                    entry.getXIndex() + 0.5f - g,
                    entry.getOpen() * d);
        }
        a();
    }
}
