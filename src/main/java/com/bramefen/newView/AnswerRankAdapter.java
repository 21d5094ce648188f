/*
 * Renders rank rows: createItemView supplies an AnswerRankItemView for every view type, and
 * convert hands each row its position and RankInfo payload.
 */
package com.bramefen.newView;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bramefen.game.answer.info.RankInfo;
import com.minovio.adapter.SpanAwareAdapter;
import com.minovio.adapter.SpanItem;

import java.util.List;

public class AnswerRankAdapter extends SpanAwareAdapter<SpanItem, BaseViewHolder> {

    public AnswerRankAdapter() {
        this(null);
    }

    public AnswerRankAdapter(List<SpanItem> objects) {
        super(objects);
    }

    @Override
    protected View createItemView(int viewType) {
        return new AnswerRankItemView(mContext);
    }

    @Override
    protected void convert(BaseViewHolder holder, SpanItem item) {
        // Every SpanItem's data must be a RankInfo, or the cast below throws ClassCastException.
        // The index given to the view comes from getRealPosition, not directly from the holder.
        int realPosition = getRealPosition(holder);
        RankInfo data = (RankInfo) item.getData();
        AnswerRankItemView itemView = (AnswerRankItemView) holder.itemView;
        itemView.setData(realPosition, data);
    }
}
