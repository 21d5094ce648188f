/*
 * Extends BaseQuickAdapter so each data item's own type chooses its view and, in a
 * GridLayoutManager, its span. onCreateDefViewHolder remembers the parent so that inflateView,
 * called from a subclass's createItemView, inflates against it. onAttachedToRecyclerView installs
 * a span lookup that reads spanCount and headerCount each time a span is asked for, so values set
 * later take effect the next time spans are computed.
 */
package com.minovio.adapter;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Adapter whose rows are SpanItems: the item's type picks the view built by createItemView, and on
 * a grid each row covers its item's span. Header, footer, empty and load-more rows, and the first
 * headerCount items, cover the whole row.
 */
public abstract class SpanAwareAdapter<T extends SpanItem, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    private int spanCount;
    private int headerCount;
    /**
     * Null until the first holder is created; inflating with a null parent drops the layout root's
     * params.
     */
    private ViewGroup itemParent;

    public SpanAwareAdapter(List<T> data) {
        super(data);
    }

    protected abstract View createItemView(int viewType);

    @Override
    protected int getDefItemViewType(int position) {
        return getData().get(position).getItemType();
    }

    @Override
    protected VH onCreateDefViewHolder(ViewGroup parent, int viewType) {
        itemParent = parent;
        View view = createItemView(viewType);
        // A view built in code without params gets full width and wrapped height, so it fills its
        // row or grid cell.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return createBaseViewHolder(view);
    }

    protected View inflateView(@LayoutRes int layoutId) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent only
        // supplies layout params.
        return LayoutInflater.from(mContext).inflate(layoutId, itemParent, false);
    }

    /**
     * Position of the holder's item in the data list.
     */
    public int getRealPosition(VH holder) {
        // Subtracts the header rows placed before the data. For example, layout position 3 with
        // one header row is data item 2.
        return holder.getLayoutPosition() - getHeaderLayoutCount();
    }

    /**
     * Position of the holder in the RecyclerView, header row included.
     */
    public int getRawPosition(VH holder) {
        return holder.getLayoutPosition();
    }

    /**
     * Columns a full row covers; 0 or less takes the grid's own span count.
     */
    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    /**
     * The first headerCount items cover a full row.
     */
    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
    }

    public int getDataCount() {
        return getData().size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // spanCount is read on every lookup, so a value set after attach still
                    // applies. For example, spanCount 0 on a 4-column grid gives 4.
                    int fullSpan = spanCount > 0 ? spanCount : gridManager.getSpanCount();
                    if (isFixedViewType(getItemViewType(position))) {
                        return fullSpan;
                    }
                    // Converts the adapter position to a data index; the first headerCount items
                    // then take the full row.
                    int index = position - getHeaderLayoutCount();
                    if (index < headerCount) {
                        return fullSpan;
                    }
                    // An item's span larger than the row is capped. For example, span 6 in a
                    // 4-column row gives 4.
                    return Math.min(getData().get(index).getSpanSize(), fullSpan);
                }
            });
        }
    }
}
