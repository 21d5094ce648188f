/*
 * Renders the items built by AppListRecyclerView. ITEM_TYPE_TITLE items carry a ListDateTitleInfo
 * shown in a ListTitleView, and ITEM_TYPE_PAYMENT items carry a RecordItemDetial shown in a
 * ListPaymentsView. createItemView picks the view from the type, and convert casts both data and
 * view by that same type, so an item's type and data must agree or the casts fail.
 */
package com.bramefen.view.appList;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bramefen.newInfo.info.ListDateTitleInfo;
import com.bramefen.newInfo.info.RecordItemDetial;
import com.bramefen.newView.ListPaymentsView;
import com.bramefen.newView.ListTitleView;
import com.pc.chui.ui.layout.BaseLinearLayout;
import com.minovio.adapter.SpanAwareAdapter;
import com.minovio.adapter.SpanItem;

import java.util.List;

public class RecordListAdapter extends SpanAwareAdapter<SpanItem, BaseViewHolder> {

    public static final int ITEM_TYPE_TITLE = 1;
    public static final int ITEM_TYPE_PAYMENT = 2;

    ReqFinishListener reqFinishListener;

    public RecordListAdapter() {
        super(null);
    }

    public RecordListAdapter(List data) {
        super(data);
    }

    @Override
    protected View createItemView(int viewType) {
        // A type other than the two constants yields a null view.
        BaseLinearLayout itemView = null;
        switch (viewType) {
            case ITEM_TYPE_TITLE:
                itemView = new ListTitleView(mContext);
                break;
            case ITEM_TYPE_PAYMENT:
                itemView = new ListPaymentsView(mContext);
                break;
        }
        return itemView;
    }

    @Override
    protected void convert(BaseViewHolder viewholder, SpanItem item) {
        // Each view receives this position together with its data through setData.
        int position = getRealPosition(viewholder);
        int appListType = item.getItemType();
        switch (appListType) {
            case ITEM_TYPE_TITLE:
                ListDateTitleInfo titleInfo = (ListDateTitleInfo) item.getData();
                ListTitleView titleView = (ListTitleView) viewholder.itemView;
                titleView.setData(position, titleInfo);
                break;
            case ITEM_TYPE_PAYMENT:
                RecordItemDetial paymentInfo = (RecordItemDetial) item.getData();
                ListPaymentsView paymentsView = (ListPaymentsView) viewholder.itemView;
                paymentsView.setData(position, paymentInfo);
                break;
        }
    }
}
