/*
 * Shows monthly ledger statistics for either expenses or income: a line chart of records, a ranked
 * breakdown, and the total and average. dateMillis and categoryType hold the current choice.
 * Creation, the month picker and the type menu each update one of them and then call
 * loadStatistics. That method posts both values to the statistics endpoint. When the answer
 * arrives, it renders the result only if the choice has not changed, filling the chart through
 * ChartHelper and the rank rows through RankItemView.
 */
package com.bramefen.activityNew;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ch.admodel.utils.AmountFormatter;
import com.ch.base.net.ApiStatus;
import com.ch.base.net.BaseCallback;
import com.ch.base.net.NetRequest;
import com.ch.base.utils.DateUtils;
import com.ch.base.utils.log.LogUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.bramefen.activity.BaseActivityNew;
import com.bramefen.login.entity.ChartInfo;
import com.bramefen.login.entity.RankListInfo;
import com.bramefen.login.entity.RecordChartInfo;
import com.bramefen.login.request.ChartRequest;
import com.bramefen.login.result.ChartResult;
import com.bramefen.newView.RankItemView;
import com.bramefen.utils.ChartHelper;
import com.bramefen.utils.MonthPickerHelper;
import com.lee.orange.record.books.R;
import com.picker.wheel.listener.OnTimeSelectListener;
import com.picker.wheel.view.TimePickerView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChartActivity extends BaseActivityNew {
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.type_tv)
    TextView mTypeTv;
    @BindView(R.id.totale_moeny_tv)
    TextView mTotalMoenyTv;
    @BindView(R.id.average_tv)
    TextView mAverageTv;
    @BindView(R.id.rank_layout)
    LinearLayout mRankLayout;
    @BindView(R.id.empty_ll)
    LinearLayout mEmptyLayout;
    @BindView(R.id.lineChart)
    LineChart mLineChart;
    TimePickerView timePicker;
    /**
     * A value of 1 selects expenses and 0 selects income, matching the type menu and the total
     * label. It starts on expenses.
     */
    int categoryType = 1;

    /**
     * The selected month as epoch milliseconds. onDateSelected sets it before each load, and the
     * response callback compares against it.
     */
    long dateMillis = 0;

    public static void start(Context context) {
        Intent starter = new Intent(context, ChartActivity.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.chart_activity;
    }

    @Override
    protected void initData2(Bundle bundle) {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void afterCreate(Bundle bundle) {
        // Starts on the current month, which also triggers the first load.
        onDateSelected(new Date());
    }

    public void loadStatistics() {
        ChartRequest request = new ChartRequest();
        // The server takes seconds, so milliseconds are divided by 1000 with the remainder
        // dropped; for example, 90500 becomes 90.
        request.choiceTime = dateMillis / 1000;
        request.categoryType = categoryType;
        request.timeType = 0;
        // The values sent are captured here so the callback can compare them with the fields when
        // the answer arrives.
        final int requestedType = categoryType;
        final long requestedDate = dateMillis;
        NetRequest.postParam("https://mapi.ledgerbooks.example/life/getUserStatistics", request, ChartResult.class, new BaseCallback() {
            @Override
            public void onData(Object result) {
                // An answer to an earlier choice of type or month is dropped.
                if (requestedType != categoryType || requestedDate != dateMillis) {
                    return;
                }
                if (result != null && result instanceof ChartInfo) {
                    ChartInfo info = (ChartInfo) result;
                    showRecords(info.recordChartList);
                    showRanks(info.rankList, info.totalAmount);
                    // The label follows categoryType, which at this point equals the type that was
                    // requested.
                    if (categoryType == 0) {
                        mTotalMoenyTv.setText("总收入:" + AmountFormatter.format(info.totalAmount));
                    } else {
                        mTotalMoenyTv.setText("总支出:" + AmountFormatter.format(info.totalAmount));
                    }
                    mAverageTv.setText("平均值:"+ AmountFormatter.format(info.averageAmount));
                } else {
                    LogUtil.info("获取信息失败");
                }
            }

            @Override
            public void onFailure(ApiStatus status) {
                LogUtil.info("获取信息失败 status:" + status.toString());
            }

        });
    }

    /**
     * Builds one chart point per record and uses its list index as the x position, so the bottom
     * label and dialog label at the same index describe that point. dateTime is in seconds, and
     * multiplying by 1000L gives milliseconds as a long.
     */
    public void showRecords(ArrayList<RecordChartInfo> chartInfos) {
        List<String> bottomLabels = new ArrayList<>();
        List<String> dialogLabels = new ArrayList<>();
        List<Entry> entries = new ArrayList<>();
        for (int i = 0, count = chartInfos.size(); i < count; i++) {
            RecordChartInfo info = chartInfos.get(i);
            bottomLabels.add(DateUtils.format(new Date(info.dateTime * 1000L)));
            dialogLabels.add(DateUtils.format(info.dateTime * 1000L));
            entries.add(new Entry(info.amount, i));
        }
        ChartHelper.showLineChart(this, mLineChart, dialogLabels, entries, bottomLabels, categoryType);
    }

    /**
     * Rebuilds the rank rows only for a non-empty list and passes the total to each row. A null or
     * empty list just hides the rank layout and shows the empty view, which leaves the old rows in
     * place but hidden.
     */
    public void showRanks(ArrayList<RankListInfo> list, double totalAmount) {
        if (list != null && list.size() > 0) {
            mRankLayout.removeAllViews();
            for (RankListInfo info : list) {
                RankItemView rankItemView = new RankItemView(this);
                rankItemView.setData(info, totalAmount);
                rankItemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                mRankLayout.addView(rankItemView);
            }
            mEmptyLayout.setVisibility(View.GONE);
            mRankLayout.setVisibility(View.VISIBLE);
        } else {
            mEmptyLayout.setVisibility(View.VISIBLE);
            mRankLayout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_change_date)
    public void clickChangeDate() {
        showDatePicker();
    }

    @OnClick(R.id.btn_type)
    public void clickChangeType() {
        showTypePicker();
    }

    private void showDatePicker() {
        // The picker is created once and reused, so its listener always routes back to
        // onDateSelected.
        if (timePicker == null) {
            timePicker = new MonthPickerHelper().createMonthPicker(this, false, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View view) {
                    onDateSelected(date);
                }
            });
        }
        timePicker.show();
    }

    /**
     * dateMillis must be set before loadStatistics, because both the request and the stale-answer
     * check read it.
     */
    public void onDateSelected(Date date) {
        dateMillis = date.getTime();
        String year = DateUtils.getYear(date);
        String month = DateUtils.getMonth(date);
        mTimeTv.setText(year + "年" + month + "月");
        loadStatistics();
    }

    public void showTypePicker() {
        final String[] items = new String[]{"支出", "收入"};
        new QMUIDialog.MenuDialogBuilder(context).addItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mTypeTv.setText(items[which]);
                // Menu position 0 is expenses and maps to categoryType 1. Position 1 is income and
                // maps to 0.
                if (which == 0) {
                    categoryType = 1;
                } else {
                    categoryType = 0;
                }
                // Reloads before dismissing the dialog. Any answer still pending for the old type
                // is then dropped by the check in loadStatistics.
                loadStatistics();
                dialog.dismiss();
            }
        }).create(R.style.QMUI_Dialog).show();
    }


}
