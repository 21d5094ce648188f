/*
 * Binds the chart activity's seven view fields and its date and type buttons to views in a source
 * view, and undoes all of it in unbind. The constructor must run before the activity uses those
 * fields.
 */
package com.bramefen.activityNew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.lee.orange.record.books.R;

public class ChartActivity_ViewBinding<T extends ChartActivity> implements Unbinder {
  protected T target;

  /**
   * The two button views are kept only so that unbind can remove their listeners.
   */
  private View changeDateView;

  private View typeView;

  /**
   * Each lookup throws an exception naming the field or method when an id is missing or has the
   * wrong view type, so a layout mismatch fails at bind time. target is final so that the click
   * listeners can call back into it.
   */
  @UiThread
  public ChartActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'mTypeTv'", TextView.class);
    target.mTotalMoenyTv = Utils.findRequiredViewAsType(source, R.id.totale_moeny_tv, "field 'mTotalMoenyTv'", TextView.class);
    target.mAverageTv = Utils.findRequiredViewAsType(source, R.id.average_tv, "field 'mAverageTv'", TextView.class);
    target.mRankLayout = Utils.findRequiredViewAsType(source, R.id.rank_layout, "field 'mRankLayout'", LinearLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'mEmptyLayout'", LinearLayout.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChart.class);

    View view;
    view = Utils.findRequiredView(source, R.id.btn_change_date, "method 'clickChangeDate'");
    changeDateView = view;
    // The debounced listeners ignore repeated taps in quick succession, so a fast double tap leads
    // to a single handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickChangeDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_type, "method 'clickChangeType'");
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickChangeType();
      }
    });
  }

  /**
   * Throws on a second call. Afterwards, the activity's bound fields are null and the two buttons
   * no longer respond, so nothing may touch those fields after unbinding.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTimeTv = null;
    target.mTypeTv = null;
    target.mTotalMoenyTv = null;
    target.mAverageTv = null;
    target.mRankLayout = null;
    target.mEmptyLayout = null;
    target.mLineChart = null;

    changeDateView.setOnClickListener(null);
    changeDateView = null;
    typeView.setOnClickListener(null);
    typeView = null;

    this.target = null;
  }
}
