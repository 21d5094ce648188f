/*
 * Renders money-detail rows: createItemView supplies a GetMoneyDetialItemView for every view type,
 * and convert hands each row its position and GetMoeneyDetialInfo payload. The no-argument
 * constructor forwards a null list to the superclass.
 */
package com.bramefen.newView;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bramefen.newInfo.info.GetMoeneyDetialInfo;
import com.minovio.adapter.SpanAwareAdapter;
import com.minovio.adapter.SpanItem;

import java.util.List;

public class GetMoneyDetailAdapter extends SpanAwareAdapter<SpanItem,BaseViewHolder> {

    public GetMoneyDetailAdapter(){
        this(null);
    }

    public GetMoneyDetailAdapter(List<SpanItem> objects){
        super(objects);
    }

    @Override
    protected View createItemView(int viewType) {
        return new GetMoneyDetialItemView(mContext);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SpanItem spanItem) {
        // Every SpanItem's data must be a GetMoeneyDetialInfo, or the cast below throws
        // ClassCastException. The index given to the view comes from getRealPosition.
        int realPosition = getRealPosition(baseViewHolder);
        GetMoeneyDetialInfo data = (GetMoeneyDetialInfo) spanItem.getData();
        GetMoneyDetialItemView itemView = (GetMoneyDetialItemView) baseViewHolder.itemView;
        itemView.setData(realPosition,data);
    }
}
