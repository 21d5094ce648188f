/*
 * Connects AnswerRankActivity to its views. The constructor finds each annotated view in source,
 * stores it in the activity's field and wires the two tab buttons to clickBtnPay and
 * clickBtnInCome, and unbind reverses all of that. The constructor must run before the activity
 * touches those fields, and unbind may run only once per binding.
 */
package com.bramefen.game.answer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramefen.newView.AnswerRankContinuityRecyclerView;
import com.bramefen.newView.AnswerRankTotalRecyclerView;
import com.lee.orange.record.books.R;

public class AnswerRankActivity_ViewBinding<T extends AnswerRankActivity> implements Unbinder {
  protected T target;

  private View viewBtnPay;

  private View viewBtnIncome;

  @UiThread
  public AnswerRankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup is required, so a layout that lacks any of these ids, or holds a view of another
    // type under one, fails here rather than later.
    target.mPayTvN = Utils.findRequiredViewAsType(source, R.id.pay_tv_n, "field 'mPayTvN'", TextView.class);
    target.mPayTvP = Utils.findRequiredViewAsType(source, R.id.pay_tv_p, "field 'mPayTvP'", LinearLayout.class);
    target.mInComeTvN = Utils.findRequiredViewAsType(source, R.id.income_tv_n, "field 'mInComeTvN'", TextView.class);
    target.mInComeTvP = Utils.findRequiredViewAsType(source, R.id.income_tv_p, "field 'mInComeTvP'", LinearLayout.class);
    target.mTotalRecyclerView = Utils.findRequiredViewAsType(source, R.id.total_recyclerView, "field 'mTotalRecyclerView'", AnswerRankTotalRecyclerView.class);
    target.mContinuityRecyclerView = Utils.findRequiredViewAsType(source, R.id.continuity_recyclerView, "field 'mContinuityRecyclerView'", AnswerRankContinuityRecyclerView.class);
    viewBtnPay = Utils.findRequiredView(source, R.id.btn_pay, "method 'clickBtnPay'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a rapid double
    // tap calls the handler only once.
    viewBtnPay.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBtnPay();
      }
    });
    viewBtnIncome = Utils.findRequiredView(source, R.id.btn_income, "method 'clickBtnInCome'");
    viewBtnIncome.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBtnInCome();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPayTvN = null;
    target.mPayTvP = null;
    target.mInComeTvN = null;
    target.mInComeTvP = null;
    target.mTotalRecyclerView = null;
    target.mContinuityRecyclerView = null;

    // Listeners are removed before the button references are dropped, so the views no longer hold
    // anonymous listeners that reference target.
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
    viewBtnIncome.setOnClickListener(null);
    viewBtnIncome = null;

    this.target = null;
  }
}
