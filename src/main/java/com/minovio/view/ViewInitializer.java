/*
 * Construction hooks that RecyclerviewCustom's constructor calls in order: layout id, views,
 * listeners, then data.
 */
package com.minovio.view;

public interface ViewInitializer {
    void initViews();

    int getLayoutId();

    void initListeners();

    void initData();
}
