/*
 * Renders category rows: createItemView supplies a CategoryItemView for every view type, and
 * convert hands each row its position and CategoryInfo payload.
 */
package com.bramefen.newView;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bramefen.newInfo.info.CategoryInfo;
import com.minovio.adapter.SpanAwareAdapter;
import com.minovio.adapter.SpanItem;

import java.util.List;

public class CategoryAdapter extends SpanAwareAdapter<SpanItem, BaseViewHolder> {

    public CategoryAdapter() {
        this(null);
    }

    public CategoryAdapter(List<SpanItem> objects) {
        super(objects);
    }

    @Override
    protected View createItemView(int viewType) {
        return new CategoryItemView(mContext);
    }

    @Override
    protected void convert(BaseViewHolder holder, SpanItem item) {
        // Every SpanItem's data must be a CategoryInfo, or the cast below throws
        // ClassCastException. The index given to the view comes from getRealPosition, not directly
        // from the holder.
        int realPosition = getRealPosition(holder);
        CategoryInfo data = (CategoryInfo) item.getData();
        CategoryItemView itemView = (CategoryItemView) holder.itemView;
        itemView.setData(realPosition, data);
    }
}
