/*
 * Shows one month of records as a flat list of day headers, each followed by that day's income and
 * expense entries. The caller sets the month with setReqData and optionally a ReqFinishListener,
 * then calls startRequest or refreshList; both run initLoadMore. initLoadMore posts the month as a
 * Unix-seconds timestamp, converts the RecordListInfo reply with convertRecords and hands the
 * items to the base list. Paging is off, so each request fetches the whole month at once. The
 * listener receives the month totals during conversion, before the list itself updates.
 */
package com.bramefen.view.appList;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.ch.admodel.utils.AmountFormatter;
import com.ch.base.net.BaseCallback;
import com.ch.base.net.ApiStatus;
import com.ch.base.net.NetRequest;
import com.ch.base.utils.DateUtils;
import com.example.RecyclerviewDefault;
import com.bramefen.newInfo.info.ListDateTitleInfo;
import com.bramefen.newInfo.info.RecordItemDay;
import com.bramefen.newInfo.info.RecordItemDetial;
import com.bramefen.newInfo.info.RecordListInfo;
import com.bramefen.newInfo.requst.RecordListRequest;
import com.bramefen.newInfo.result.RecordListResult;
import com.bramefen.utils.LogUtils;
import com.lee.orange.record.books.R;
import com.minovio.adapter.SpanAwareAdapter;
import com.minovio.adapter.SpanItem;
import com.minovio.config.AdapterConfig;

import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.header.StoreHouseHeader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AppListRecyclerView extends RecyclerviewDefault {

    /**
     * Assigned when the base class asks for its adapter through getAdapter.
     */
    RecordListAdapter recordAdapter;

    /**
     * Last converted item list; null until the first successful load, which getListSize reports as
     * 0.
     */
    List<SpanItem> dataList;

    ReqFinishListener reqFinishListener;

    /**
     * Month to load; while null, initLoadMore does nothing.
     */
    Date reqDate;

    public AppListRecyclerView(Context context) {
        super(context);
    }

    public AppListRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public AdapterConfig.Builder getLoadConfig() {
        // With paging off the list makes a single request per load instead of asking for further
        // pages.
        return super.getLoadConfig()
                .setPagingEnabled(false);
    }

    @Override
    protected SpanAwareAdapter getAdapter() {
        recordAdapter = new RecordListAdapter();
        return recordAdapter;
    }

    public void setReqFinishListener(ReqFinishListener listener) {
        this.reqFinishListener = listener;
    }

    public void setReqData(Date date) {
        this.reqDate = date;
    }

    @Override
    public void initLoadMore() {
        // Without a date no request is sent, and neither success nor failure is reported to the
        // base list.
        if (reqDate == null) {
            return;
        }

        RecordListRequest params = new RecordListRequest();
        // The server expects seconds, e.g. 1,700,000,000,000 ms becomes 1,700,000,000.
        params.choiceTime = reqDate.getTime() / 1000L;
        NetRequest.postParam("https://mapi.ledger.example/life/getMonthRecordDetail",
                params, RecordListResult.class, new BaseCallback() {
                    @Override
                    public void onData(Object data) {
                        // A null reply is treated like a network failure, with an empty message.
                        if (data == null) {
                            onLoadFailed("");
                            return;
                        }

                        // Relies on RecordListResult yielding its payload as a RecordListInfo.
                        RecordListInfo info = (RecordListInfo) data;
                        dataList = convertRecords(info);
                        onLoadSuccess(dataList);
                        // Scrolling after the swap makes a newly loaded month start at its first
                        // day.
                        scrollToTop();
                    }

                    @Override
                    public void onFailure(ApiStatus status) {
                        onLoadFailed("");
                        LogUtils.e("status:" + status.toString());
                    }
                });
    }

    public void refreshList() {
        initLoadMore();
    }

    /**
     * Loads the month set by setReqData.
     */
    public void startRequest() {
        initLoadMore();
    }

    public List<SpanItem> getDataSource() {
        return dataList;
    }

    public int getListSize() {
        return (dataList != null) ? dataList.size() : 0;
    }

    public List<SpanItem> convertRecords(RecordListInfo info) {
        // Local list shadows the field; initLoadMore stores the returned list in the field itself.
        List<SpanItem> dataList = new ArrayList<>();
        if (info == null) {
            return dataList;
        }

        //月总支出、收入
        if (reqFinishListener != null) {
            // Reports totals even when the month has no days, and passes reqDate as it is at
            // conversion time, which is the value current when the reply arrives.
            reqFinishListener.onSummary(reqDate, info.totalIncome, info.totalExpenditure);
        }

        //日列表
        ArrayList<RecordItemDay> daySource = info.everyDetailList;
        if (daySource == null || daySource.size() <= 0) {
            return dataList;
        }

        for (RecordItemDay item : daySource) {
            ListDateTitleInfo date = new ListDateTitleInfo();
            // currentTime is in seconds; multiplying by 1000L converts it to milliseconds in long
            // arithmetic.
            date.date = DateUtils.formatDate(new Date(item.currentTime * 1000L));
            // Full weekday name in the device locale, with a new formatter for each day.
            date.week = new SimpleDateFormat("EEEE", Locale.getDefault()).format(new Date(item.currentTime * 1000L));
            date.income = AmountFormatter.format(item.totalIncome);
            date.pay = AmountFormatter.format(item.totalExpenditure);

            //日标题
            dataList.add(new SpanItem(RecordListAdapter.ITEM_TYPE_TITLE, date));
            //收入列表
            ArrayList<RecordItemDetial> incomeRecordDetailList = item.incomeRecordDetailList;
            if (incomeRecordDetailList != null) {
                for (RecordItemDetial detail : incomeRecordDetailList) {
                    dataList.add(new SpanItem(RecordListAdapter.ITEM_TYPE_PAYMENT, detail));
                }
            }

            //支出列表
            ArrayList<RecordItemDetial> expenditureRecordDetailList = item.expenditureRecordDetailList;
            if (expenditureRecordDetailList != null) {
                for (RecordItemDetial detail : expenditureRecordDetailList) {
                    dataList.add(new SpanItem(RecordListAdapter.ITEM_TYPE_PAYMENT, detail));
                }
            }
        }

        return dataList;
    }

    @Override
    protected int getEmptyResId() {
        // Layout shown by the base list when a load produces no items.
        return R.layout.record_list_empty_view;
    }

    @Override
    public PtrUIHandler getPtrUIHandler() {
        // Pull-to-refresh header that draws the given text in color1 on white, shifted down by 30
        // px.
        StoreHouseHeader header = new StoreHouseHeader(context);
        header.setTextColor(getResources().getColor(R.color.color1));
        header.setBackgroundColor(Color.WHITE);
        header.setPadding(0, 30, 0, 0);
        header.initWithString("Orange");
        return header;
    }
}
