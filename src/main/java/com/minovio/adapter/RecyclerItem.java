/*
 * Wraps any data with a view type and a fixed column span; SpanAwareAdapter caps that span at the
 * full row width.
 */
package com.minovio.adapter;

/**
 * A SpanItem that sets its own column span.
 */
public class RecyclerItem extends SpanItem<Object> {

    public RecyclerItem(int itemType, Object data, int spanSize) {
        super(itemType, data);
        this.spanSize = spanSize;
    }
}
