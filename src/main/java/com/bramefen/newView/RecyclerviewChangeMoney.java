/*
 * A grid of withdrawal amounts. Its overrides give the base list view a three-column grid, a
 * spacing decoration, a ChangeMoneyAdapter and a load config with paging and refresh turned off,
 * and its load-more hook does nothing. setData wraps each ChangeMoneyListItemInfo as a SpanItem of
 * one view type and delivers them together through onLoadSuccess. Clicks on amounts reach the
 * caller through setOnItemClickListener, which forwards to the base class's adapter field.
 */
package com.bramefen.newView;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.example.RecyclerviewDefault;
import com.bramefen.newInfo.info.ChangeMoneyListItemInfo;
import com.minovio.adapter.SpanAwareAdapter;
import com.minovio.adapter.SpanItem;
import com.minovio.config.AdapterConfig;
import com.minovio.decoration.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class RecyclerviewChangeMoney extends RecyclerviewDefault {

    private static final int LARGE_SPAN_COUNT = 4;
    /**
     * This is the count passed to the grid. For example, 7 amounts fill two rows of three and
     * leave 1 on a third.
     */
    private static final int SPAN_COUNT = 3;
    private static final int MEDIUM_SPAN_COUNT = 2;
    private static final int ITEM_VIEW_TYPE = 1;

    public RecyclerviewChangeMoney(Context context) {
        super(context);
    }

    public RecyclerviewChangeMoney(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Each call builds a new grid manager using the context held by the base class.
        return new GridLayoutManager(context, SPAN_COUNT);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // Uses a smaller spacing value than the category grid, which passes 30.
        return new SpacingItemDecoration(12);

    }

    @Nullable
    @Override
    public AdapterConfig.Builder getLoadConfig() {
        return super.getLoadConfig()
                .setPagingEnabled(false)
                .setRefreshEnabled(false)
                ;
    }

    @Override
    public SpanAwareAdapter getAdapter() {
        return new ChangeMoneyAdapter();
    }

    public void setOnItemClickListener(com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener listener) {
        // Forwards straight to the adapter, so the adapter must have been created before this
        // call.
        adapter.setOnItemClickListener(listener);
    }

    @Override
    public void initLoadMore() {
        //禁用此功能
    }

    /**
     * The list is rebuilt on each call and handed over whole; order follows amounts, and an empty
     * list gives an empty load.
     */
    public void setData(ArrayList<ChangeMoneyListItemInfo> amounts) {
        List<SpanItem> lists = new ArrayList<>();
        for (ChangeMoneyListItemInfo info : amounts) {

            SpanItem item = new SpanItem(ITEM_VIEW_TYPE, info);
            lists.add(item);
        }

        onLoadSuccess(lists);

    }
}
