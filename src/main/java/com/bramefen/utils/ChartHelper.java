package com.bramefen.utils;

import android.app.Activity;

import com.ch.base.utils.ToastUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.lee.orange.record.books.R;

import java.util.List;

/**
 * Draws the daily amounts of the chart screens as one line.
 */
public class ChartHelper {

    /**
     * bottomLabels are the x-axis texts; dialogLabels, at the same index as the entries, are shown
     * with the amount when a point is tapped. categoryType 1 (expense) and 0 (income) get their own
     * colour.
     */
    public static void showLineChart(Activity activity, LineChart lineChart, final List<String> dialogLabels, List<Entry> entries, List<String> bottomLabels, int categoryType) {
        int color = activity.getResources().getColor(categoryType == 1 ? R.color.color1 : R.color.pc_text_5);
        LineDataSet dataSet = new LineDataSet(entries, categoryType == 1 ? "支出" : "收入");
        dataSet.setColor(color);
        lineChart.setData(new LineData(bottomLabels, dataSet));
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                ToastUtils.show(dialogLabels.get(e.getXIndex()) + " " + e.getVal());
            }

            @Override
            public void onNothingSelected() {
            }
        });
        lineChart.invalidate();
    }
}
