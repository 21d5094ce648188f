/*
 * Wraps MPAndroidChart: builds a single LineDataSet from the given entries, colours it by category
 * type, and hands it to the chart with the bottom labels as x values.
 */
package com.bramefen.utils;

import android.app.Activity;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.lee.orange.record.books.R;

import java.util.List;

/**
 * Draws the daily amounts of the chart screens as one line.
 */
public class ChartHelper {

    /**
     * bottomLabels are the x-axis texts, at the same index as the entries. categoryType 1
     * (expense) and 0 (income) get their own colour. dialogLabels are the longer texts of the same
     * points, for a tap popup.
     */
    public static void showLineChart(Activity activity, LineChart lineChart, List<String> dialogLabels, List<Entry> entries, List<String> bottomLabels, int categoryType) {
        // Any type other than 1 takes the income colour and label.
        int color = activity.getResources().getColor(categoryType == 1 ? R.color.color1 : R.color.pc_text_5);
        LineDataSet dataSet = new LineDataSet(entries, categoryType == 1 ? "支出" : "收入");
        dataSet.setColor(color);
        lineChart.setData(new LineData(bottomLabels, dataSet));
        // Forces a redraw, since setData alone does not repaint the chart.
        lineChart.invalidate();
    }
}
