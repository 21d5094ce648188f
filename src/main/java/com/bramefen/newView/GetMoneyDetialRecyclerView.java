/*
 * Vertical list of withdrawal records fetched in a single POST: initLoadMore sends a
 * GetMoenyDetailRequest, parses the response as GetMoenyDetialResult, wraps each
 * GetMoeneyDetialInfo in a SpanItem and passes the list to onLoadSuccess. refreshList repeats the
 * request, and because paging is off each response replaces the whole list. dataSource keeps the
 * last successful list for getDataSource and getListSize. A failure status and a null payload both
 * end in onLoadFailed.
 */
package com.bramefen.newView;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.ch.base.net.BaseCallback;
import com.ch.base.net.ApiStatus;
import com.ch.base.net.NetRequest;
import com.ch.base.utils.log.LogUtil;
import com.example.RecyclerviewDefault;
import com.bramefen.newInfo.info.GetMoeneyDetialInfo;
import com.bramefen.newInfo.requst.GetMoenyDetailRequest;
import com.bramefen.newInfo.result.GetMoenyDetialResult;
import com.bramefen.view.appList.ReqFinishListener;
import com.lee.orange.record.books.R;
import com.minovio.adapter.SpanItem;
import com.minovio.config.AdapterConfig;
import com.minovio.adapter.SpanAwareAdapter;

import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.header.StoreHouseHeader;

import java.util.ArrayList;
import java.util.List;

public class GetMoneyDetialRecyclerView extends RecyclerviewDefault {
    GetMoneyDetailAdapter detailAdapter;
    ReqFinishListener reqFinishListener;
    List<SpanItem> dataSource;

    public GetMoneyDetialRecyclerView(Context context) {
        super(context);
    }

    public GetMoneyDetialRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public AdapterConfig.Builder getLoadConfig() {
        // Paging is off, so the adapter never asks for further pages after the single response.
        return super.getLoadConfig().setPagingEnabled(false);
    }

    @Override
    protected SpanAwareAdapter getAdapter() {
        detailAdapter = new GetMoneyDetailAdapter();
        return detailAdapter;
    }


    /***
     * 加载提现明细
     */
    @Override
    public void initLoadMore() {


        String url = "https://mapi.app.example/withdrawal/list";
        GetMoenyDetailRequest request = new GetMoenyDetailRequest();
        // The result class tells NetRequest how to parse the response, and the ArrayList cast in
        // onData depends on the payload matching that class's type argument.
        NetRequest.postParam(url, request, GetMoenyDetialResult.class, new BaseCallback() {
            @Override
            public void onData(Object o) {
                if (o != null) {
                    ArrayList<GetMoeneyDetialInfo> list = (ArrayList<GetMoeneyDetialInfo>) o;
                    // The list is stored before onLoadSuccess so getListSize matches what is
                    // shown; scrollToTop returns to the first record after a refresh.
                    dataSource = convertToItems(list);

                    onLoadSuccess(dataSource);
                    scrollToTop();
                } else {
                    // A null payload counts as a failed load, the same as onFailure.
                    onLoadFailed("");
                }
            }

            @Override
            public void onFailure(ApiStatus status) {
                // Any status reported through onFailure is treated as a failed load, and the status
                // is logged.
                onLoadFailed("");
                LogUtil.error("status:" + status.toString());
            }
        });
    }

    /**
     * Reload hook that sends the full request again, since nothing is cached between loads.
     */
    public void refreshList() {
        initLoadMore();
    }

    public List<SpanItem> getDataSource() {
        return dataSource;
    }

    /**
     * Returns 0 before the first successful load, while dataSource is still null.
     */
    public int getListSize() {
        return dataSource != null ? dataSource.size() : 0;
    }


    /***
     * 将提现明细转换为列表项
     * @param list
     * @return
     */
    public List<SpanItem> convertToItems(ArrayList<GetMoeneyDetialInfo> list) {
        List<SpanItem> spanItems = new ArrayList<>();
        // A null list gives an empty list, so onLoadSuccess receives an empty list rather than
        // null.
        if (null != list) {
            for (GetMoeneyDetialInfo info : list) {
                SpanItem item = new SpanItem<>(info);
                spanItems.add(item);
            }
        }
        return spanItems;
    }

    @Override
    protected int getEmptyResId() {
        return R.layout.record_list_empty_view;
    }

    @Override
    public PtrUIHandler getPtrUIHandler() {
        // Pull-to-refresh header with the same setup as the ranking list: the fixed text in color1
        // on white, with 30 px of top padding.
        final StoreHouseHeader header = new StoreHouseHeader(context);
        header.setTextColor(getResources().getColor(R.color.color1));
        header.setBackgroundColor(Color.WHITE);
        header.setPadding(0, 30, 0, 0);
        header.initWithString("Orange");
        return header;
    }
}
