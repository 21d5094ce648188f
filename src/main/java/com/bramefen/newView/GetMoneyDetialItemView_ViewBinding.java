/*
 * Wires the five fields of GetMoneyDetialItemView to views found by id in the source, with
 * fail_seson_tv looked up as an ImageView, and clears all five on unbind. target is nulled last,
 * so a repeated unbind throws IllegalStateException.
 */
package com.bramefen.newView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lee.orange.record.books.R;

public class GetMoneyDetialItemView_ViewBinding<T extends GetMoneyDetialItemView> implements Unbinder {
  protected T target;

  @UiThread
  public GetMoneyDetialItemView_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'mMoneyTv'", TextView.class);
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'mTipTv'", TextView.class);
    // The fail_seson_tv id must be an ImageView in the layout; any other view type makes this
    // required lookup fail.
    target.mFailSesonTv = Utils.findRequiredViewAsType(source, R.id.fail_seson_tv, "field 'mFailSesonTv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTv = null;
    target.mTimeTv = null;
    target.mMoneyTv = null;
    target.mTipTv = null;
    target.mFailSesonTv = null;

    // Clearing target after the fields marks the binding as used, which is what the null check
    // above detects.
    this.target = null;
  }
}
