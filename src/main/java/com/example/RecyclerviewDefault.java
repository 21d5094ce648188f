/*
 * Gives list views built on RecyclerviewBase a default set of hooks: a load config with paging,
 * preloading, refresh, auto-refresh, five retries, an empty view and a 300 delay, a Material
 * pull-to-refresh header and the custom load-more footer. The class is abstract; RecyclerviewTest
 * extends it with a grid layout, spacing and its own adapter.
 */
package com.example;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.minovio.config.AdapterConfig;
import com.minovio.view.RecyclerviewBase;

import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

public abstract class RecyclerviewDefault extends RecyclerviewBase {

    private static final int defaultPageSize = 10;
    /**
     * One value serves as both the preload count and the load-more threshold in getLoadConfig.
     */
    private static final int defaultPreloadCount = 10;

    public RecyclerviewDefault(Context context) {
        super(context);
    }

    public RecyclerviewDefault(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A fresh, unbuilt builder is returned on each call, so a subclass can call super and chain
     * further settings onto it.
     */
    @Nullable
    @Override
    public AdapterConfig.Builder getLoadConfig() {
        return AdapterConfig.newBuilder().pageSize(defaultPageSize)
                .preloadCount(defaultPreloadCount)
                .loadMoreThreshold(defaultPreloadCount)
                .loadMoreEnabled(true)
                .refreshEnabled(true)
                .autoRefresh(true)
                .retryCount(5)
                .emptyViewEnabled(true)
                .loadDelay(300)
                ;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // No decoration by default; RecyclerviewTest overrides this to add spacing.
        return null;
    }

    @Override
    public PtrUIHandler getPtrUIHandler() {
        // A new header is created on every call, using the context held by the base class.
        return new MaterialHeader(context);
    }

    @Override
    protected LoadMoreView getLoadMoreView() {
        return new RecyclerLoadMoreView();
    }
}
