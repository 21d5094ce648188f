/*
 * Row view for one ranking entry: setData writes the rank, the name and the score (followed by a
 * fixed suffix character) into the three bound text views, then picks the score colour from the
 * row position. initView and initData are empty, so everything shown comes from the RankInfo
 * passed to each bind.
 */
package com.bramefen.newView;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.bramefen.game.answer.info.RankInfo;
import com.lee.orange.record.books.R;
import com.pc.chui.ui.layout.BaseLinearLayout;

public class AnswerRankItemView extends BaseLinearLayout {
    @BindView(R.id.rank_tv)
    TextView mRankTv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.source_tv)
    TextView mSourceTv;

    public AnswerRankItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.answer_rank_item_view;
    }

    @Override
    protected void initView(Context context) {

    }

    @Override
    protected void initData(Context context) {

    }

    public void setData(int position, RankInfo info) {
        mRankTv.setText(info.rank + "");
        mNameTv.setText(info.name);
        mSourceTv.setText(info.score + "题");
        // Positions 0, 1 and 2 get color1, and every later row is reset to color9, so a recycled
        // view does not keep the top-three highlight.
        if (position < 3) {
            mSourceTv.setTextColor(getResources().getColor(R.color.color1));
        } else {
            mSourceTv.setTextColor(getResources().getColor(R.color.color9));
        }
    }
}
