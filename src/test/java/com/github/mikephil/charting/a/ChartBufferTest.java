package com.github.mikephil.charting.a;

import static org.junit.Assert.assertArrayEquals;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleEntry;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/**
 * The buffers turn entries into left, top, right, bottom values, four per bar or candle body.
 */
public class ChartBufferTest {

    private static final float DELTA = 1e-5f;

    private static List<BarEntry> plainBars() {
        return Arrays.asList(new BarEntry(4f, 0), new BarEntry(-2f, 1));
    }

    @Test
    public void barsStandOnZeroAndScaleWithThePhases() {
        b_2 buffer = new b_2(8, 0f, 1, false);
        buffer.a(0.2f);
        buffer.a(plainBars());
        assertArrayEquals(new float[]{-0.4f, 4f, 0.4f, 0f, 0.6f, 0f, 1.4f, -2f}, buffer.b, DELTA);

        buffer.a(0.5f, 0.5f);
        buffer.a(plainBars());
        // Only the first half of the entries, at half height.
        assertArrayEquals(new float[]{-0.4f, 2f, 0.4f, 0f}, Arrays.copyOf(buffer.b, 4), DELTA);

        b_2 inverted = new b_2(8, 0f, 1, false);
        inverted.a(true);
        inverted.a(plainBars());
        assertArrayEquals(new float[]{-0.5f, 0f, 0.5f, 4f, 0.5f, -2f, 1.5f, 0f}, inverted.b, DELTA);
    }

    @Test
    public void stackedSegmentsGrowUpFromZeroAndDownFromTheNegativeSum() {
        b_2 buffer = new b_2(12, 0f, 1, true);
        buffer.a(Arrays.asList(new BarEntry(new float[]{3f, -1f, -2f}, 0)));
        assertArrayEquals(new float[]{
                -0.5f, 3f, 0.5f, 0f,
                -0.5f, -2f, 0.5f, -3f,
                -0.5f, 0f, 0.5f, -2f}, buffer.b, DELTA);
    }

    @Test
    public void groupsPlaceEachDataSetInItsOwnSlot() {
        b_2 buffer = new b_2(4, 0.5f, 2, false);
        buffer.c(1);
        buffer.a(Arrays.asList(new BarEntry(1f, 2)));
        // x = 2 + 2 * 1 + 1 + 0.5 * 2 + 0.25
        assertArrayEquals(new float[]{5.75f, 1f, 6.75f, 0f}, buffer.b, DELTA);
    }

    @Test
    public void horizontalBarsSwapTheAxes() {
        f buffer = new f(12, 0f, 1, true);
        buffer.a(0.2f);
        buffer.a(Arrays.asList(new BarEntry(new float[]{3f, -1f}, 0)));
        assertArrayEquals(new float[]{0f, 0.4f, 3f, -0.4f, -1f, 0.4f, 0f, -0.4f},
                Arrays.copyOf(buffer.b, 8), DELTA);

        f inverted = new f(4, 0f, 1, false);
        inverted.a(true);
        inverted.a(Arrays.asList(new BarEntry(4f, 0)));
        assertArrayEquals(new float[]{4f, 0.5f, 0f, -0.5f}, inverted.b, DELTA);
    }

    @Test
    public void candleBodiesRunFromCloseToOpenWithinTheRange() {
        List<CandleEntry> entries = Arrays.asList(
                new CandleEntry(0, 10f, 1f, 3f, 7f),
                new CandleEntry(1, 9f, 1f, 5f, 2f),
                new CandleEntry(2, 9f, 1f, 4f, 6f));
        c_2 buffer = new c_2(12);
        buffer.a(0.1f);
        buffer.a(1);
        buffer.b(3);
        buffer.a(1f, 0.5f);
        buffer.a(entries);
        assertArrayEquals(new float[]{0.6f, 1f, 1.4f, 2.5f, 1.6f, 3f, 2.4f, 2f},
                Arrays.copyOf(buffer.b, 8), DELTA);
    }
}
