/*
 * Supplies the load-more footer layout and the ids of its loading, failed and ended child views to
 * the adapter library's LoadMoreView, which switches between them as paging proceeds.
 */
package com.example;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.minovio.R;

public class RecyclerLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.test_view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }


    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
