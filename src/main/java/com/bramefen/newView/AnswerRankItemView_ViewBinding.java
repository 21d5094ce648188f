/*
 * Assigns AnswerRankItemView's three text fields from views found by id inside the source view,
 * and nulls them again on unbind. Since unbind clears target at the end, a second call throws
 * IllegalStateException.
 */
package com.bramefen.newView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lee.orange.record.books.R;

public class AnswerRankItemView_ViewBinding<T extends AnswerRankItemView> implements Unbinder {
  protected T target;

  @UiThread
  public AnswerRankItemView_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the quoted field if the id is absent or the
    // view is not a TextView.
    target.mRankTv = Utils.findRequiredViewAsType(source, R.id.rank_tv, "field 'mRankTv'", TextView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mSourceTv = Utils.findRequiredViewAsType(source, R.id.source_tv, "field 'mSourceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRankTv = null;
    target.mNameTv = null;
    target.mSourceTv = null;

    this.target = null;
  }
}
