/*
 * Drives page-numbered loading for a pull-to-refresh list. A pull refresh resets to page 1, and a
 * scroll or adapter request advances pageIndex. Either way the subclass's initLoadMore fetches
 * that page and answers through onLoadSuccess or onLoadFailed, which replace or append adapter
 * data and set the footer state. The isLoading, isRefreshing and isLoadEnd flags are shared with
 * RecyclerviewCustom's scroll listener through canLoadMore.
 */
package com.minovio.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.Toast;

import com.minovio.adapter.SpanItem;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.Collection;
import java.util.List;

/**
 * Pull-to-refresh and paging on top of RecyclerviewCustom. Each initLoadMore call must end in
 * exactly one onLoadSuccess or onLoadFailed, because only those clear isLoading.
 */
public abstract class RecyclerviewBase extends RecyclerviewCustom
{

    /**
     * 1-based page wanted by initLoadMore; read it there to know which page to fetch.
     */
    protected int pageIndex = 1;

    public RecyclerviewBase(Context context) {
        this(context, null);
    }

    public RecyclerviewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void initLoadMore();

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        if (!isLoading) {
            // Refresh restarts from the first page
            isLoadEnd = false;
            isLoading = true;
            isRefreshing = true;
            pageIndex = 1;
            initLoadMore();
        } else {
            // A load is already running, so the pull header is closed at once instead of starting
            // a second request.
            frame.refreshComplete();
        }
    }

    @Override
    public void loadMore() {
        Log.i("recycler", "onRequestLoadMore-------------");
        if (!isLoading) {
            isLoadEnd = false;
            isLoading = true;
            isRefreshing = false;
            // Advances before the fetch; onLoadFailed steps it back so a retry asks for the same
            // page.
            pageIndex++;
            initLoadMore();
        }
    }

    public void onLoadSuccess(List<? extends SpanItem> items) {
        if (isRefreshing) {
            ptrFrameLayout.refreshComplete();
            adapter.setNewData(items);
            adapter.setSpanCount(loadConfig.getSpanCount());
            if (isAdapterEmpty()) {
                showEmptyView();
            }
        } else {
            adapter.addData((Collection) items);
        }
        if (loadConfig.isPagingEnabled()) {
            // Example with page size 20: a page of 12 items is short. If the list then holds at
            // least the preload count, paging ends and isLoadEnd blocks further scroll loads;
            // otherwise isLoadEnd stays false.
            if (isBelowPageSize(items)) {
                if (adapter.getData() != null && adapter.getData().size() >= loadConfig.getPreloadCount()) {
                    adapter.loadMoreEnd(false);
                    isLoadEnd = true;
                } else {
                    adapter.loadMoreEnd(true);
                }
            } else {
                adapter.loadMoreComplete();
            }
        } else {
            adapter.loadMoreEnd(true);
            isLoadEnd = true;
        }
        isLoading = false;
    }

    public void onLoadFailed(String msg) {
        if (isRefreshing) {
            ptrFrameLayout.refreshComplete();
            if (isAdapterEmpty()) {
                showErrorView();
            } else if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        } else {
            if (pageIndex > 1) {
                // Undoes the increment from loadMore, e.g. page 3 fails, pageIndex returns to 2
                // and the next loadMore asks for 3 again.
                pageIndex--;
            }
            adapter.loadMoreFail();
        }
        isLoading = false;
    }

    private boolean isBelowPageSize(List items) {
        // A null page counts as short, so it ends paging like an under-sized page.
        return items == null ||
                (items != null && items.size() < loadConfig.getPageSize());
    }

    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
            // After 200 ms the list jumps to position 0, so it lands at the top even if the smooth
            // scroll has not finished.
            recyclerView.postDelayed(new Runnable() {
                @Override public void run() {
                    recyclerView.scrollToPosition(0);
                }
            }, 200);
        }
    }
}
