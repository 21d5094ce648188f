package com.example;

import com.minovio.R;

/**
 * Returns the load-more footer layout and the ids of its loading, failed and end views. Those ids
 * must exist inside that layout.
 */
public class RecyclerLoadMoreView extends com.chad.library.adapter.base.d.a_2 {
    @Override
    public int d() {
        return R.layout.test_view_load_more;
    }

    @Override
    protected int e() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int f() {
        return R.id.load_more_load_fail_view;
    }


    @Override
    protected int g() {
        return R.id.load_more_load_end_view;
    }
}
