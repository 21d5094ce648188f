/*
 * Renders money-change rows: createItemView supplies a ChangeMoneyItemView for every view type,
 * and convert hands each row its position and ChangeMoneyListItemInfo payload. The no-argument
 * constructor forwards a null list to the superclass.
 */
package com.bramefen.newView;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bramefen.newInfo.info.ChangeMoneyListItemInfo;
import com.minovio.adapter.SpanAwareAdapter;
import com.minovio.adapter.SpanItem;

import java.util.List;

public class ChangeMoneyAdapter extends SpanAwareAdapter<SpanItem,BaseViewHolder> {

    public ChangeMoneyAdapter(){
        this(null);
    }

    public ChangeMoneyAdapter(List<SpanItem> objects){
        super(objects);
    }

    @Override
    protected View createItemView(int viewType) {
        return new ChangeMoneyItemView(mContext);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SpanItem spanItem) {
        // Every SpanItem's data must be a ChangeMoneyListItemInfo, or the cast below throws
        // ClassCastException. The index given to the view comes from getRealPosition.
        int realPosition = getRealPosition(baseViewHolder);
        ChangeMoneyListItemInfo data = (ChangeMoneyListItemInfo) spanItem.getData();
        ChangeMoneyItemView itemView = (ChangeMoneyItemView)baseViewHolder.itemView;
        itemView.setData(realPosition,data);
    }
}
