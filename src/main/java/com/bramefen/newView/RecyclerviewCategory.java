/*
 * A category picker grid. Its overrides give the base list view a five-column grid, a spacing
 * decoration, a CategoryAdapter and a load config with paging and refresh turned off, and its
 * load-more hook does nothing. setData wraps each CategoryInfo as a SpanItem of a single view type
 * and delivers the whole list in one onLoadSuccess call. Item clicks reach the caller through
 * setOnItemClickListener, which forwards the listener to the adapter field held by the base class.
 */
package com.bramefen.newView;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.example.RecyclerviewDefault;
import com.bramefen.newInfo.info.CategoryInfo;
import com.minovio.adapter.SpanAwareAdapter;
import com.minovio.adapter.SpanItem;
import com.minovio.config.AdapterConfig;
import com.minovio.decoration.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class RecyclerviewCategory extends RecyclerviewDefault {

    /**
     * Five categories per row; for example, 12 categories fill two rows and put 2 on a third.
     */
    private static final int SPAN_COUNT = 5;
    /**
     * Every item uses this one view type, so the adapter renders all entries with the same layout.
     */
    private static final int ITEM_VIEW_TYPE = 1;


    public RecyclerviewCategory(Context context) {
        super(context);

    }


    public RecyclerviewCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Returns a new grid manager on each call, built on the base class's context field.
        return new GridLayoutManager(context, SPAN_COUNT);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return new SpacingItemDecoration(30);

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
        return new CategoryAdapter();
    }

    public void setOnItemClickListener(com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener listener) {
        // adapter must already exist when this is called; the listener is not kept here.
        adapter.setOnItemClickListener(listener);
    }

    @Override
    public void initLoadMore() {
        //禁用此功能
    }
    /**
     * Items keep the order of categories. An empty list still reaches onLoadSuccess as an empty
     * load.
     */
    public void setData(ArrayList<CategoryInfo> categories) {
        List<SpanItem> lists = new ArrayList<>();
        for (CategoryInfo info : categories) {
            SpanItem item = new SpanItem(ITEM_VIEW_TYPE, info);
            lists.add(item);
        }


        onLoadSuccess(lists);
    }

}
