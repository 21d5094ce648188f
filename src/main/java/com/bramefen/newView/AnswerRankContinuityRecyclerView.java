/*
 * Reuses the whole ranking list of AnswerRankTotalRecyclerView, but because isCumulativeRank
 * returns false, each load shows the continuity list and the continuity own-rank record.
 */
package com.bramefen.newView;

import android.content.Context;
import android.util.AttributeSet;

public class AnswerRankContinuityRecyclerView extends AnswerRankTotalRecyclerView {


    public AnswerRankContinuityRecyclerView(Context context) {
        super(context);
    }

    public AnswerRankContinuityRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean isCumulativeRank() {
        return false;
    }
}
