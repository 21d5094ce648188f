/*
 * Shows the answer ranking screen with two tabs, each pairing a header state with one of two
 * ranking lists. A tap on either tab button calls switchTab, which flips the visibility of the
 * headers and the lists together. The lifecycle hooks are empty, so the tab shown on open is
 * whatever the layout declares.
 */
package com.bramefen.game.answer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bramefen.activity.BaseActivityNew;
import com.bramefen.newView.AnswerRankContinuityRecyclerView;
import com.bramefen.newView.AnswerRankTotalRecyclerView;
import com.lee.orange.record.books.R;

/**
 * 答题排行榜
 */
public class AnswerRankActivity extends BaseActivityNew {


    @BindView(R.id.pay_tv_n)
    TextView mPayTvN;
    @BindView(R.id.pay_tv_p)
    LinearLayout mPayTvP;
    @BindView(R.id.income_tv_n)
    TextView mInComeTvN;
    @BindView(R.id.income_tv_p)
    LinearLayout mInComeTvP;
    @BindView(R.id.total_recyclerView)
    AnswerRankTotalRecyclerView mTotalRecyclerView;
    @BindView(R.id.continuity_recyclerView)
    AnswerRankContinuityRecyclerView mContinuityRecyclerView;


    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start the screen from a context that is not an activity,
     * such as the application context.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, AnswerRankActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.answer_rank_activity;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void initData2(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {

    }

    /**
     * The title's right-hand action closes the screen after the base class has handled the click.
     */
    @Override
    public void onTitleRightClick() {
        super.onTitleRightClick();
        finish();
    }

    @OnClick(R.id.btn_pay)
    public void clickBtnPay() {
        switchTab(true);
    }

    @OnClick(R.id.btn_income)
    public void clickBtnInCome() {
        switchTab(false);
    }

    /**
     * In each tab pair, the P layout and the N text are opposites, so exactly one of each pair is
     * visible. pay=true shows the pay P layout, the income N text and the total list. false shows
     * the mirror set together with the continuity list.
     */
    public void switchTab(boolean pay) {
        if (pay) {
            mPayTvP.setVisibility(View.VISIBLE);
            mPayTvN.setVisibility(View.GONE);

            mInComeTvN.setVisibility(View.VISIBLE);
            mInComeTvP.setVisibility(View.GONE);

            mTotalRecyclerView.setVisibility(View.VISIBLE);
            mContinuityRecyclerView.setVisibility(View.GONE);
        } else {
            mPayTvP.setVisibility(View.GONE);
            mPayTvN.setVisibility(View.VISIBLE);

            mInComeTvN.setVisibility(View.GONE);
            mInComeTvP.setVisibility(View.VISIBLE);

            mTotalRecyclerView.setVisibility(View.GONE);
            mContinuityRecyclerView.setVisibility(View.VISIBLE);
        }

    }
}
