/*
 * Binds CumulativeItemView's gold_tv, icon_img and size_tv fields from the source view in the
 * constructor, and nulls all three in unbind. findRequiredViewAsType throws if any id is missing
 * or has the wrong type. unbind clears target, so calling it a second time throws
 * IllegalStateException.
 */
package com.bramefen.game.answer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lee.orange.record.books.R;

public class CumulativeItemView_ViewBinding<T extends CumulativeItemView> implements Unbinder {
  protected T target;

  @UiThread
  public CumulativeItemView_ViewBinding(T target, View source) {
    this.target = target;

    target.mGoldTv = Utils.findRequiredViewAsType(source, R.id.gold_tv, "field 'mGoldTv'", TextView.class);
    target.mIconImg = Utils.findRequiredViewAsType(source, R.id.icon_img, "field 'mIconImg'", ImageView.class);
    target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.size_tv, "field 'mSizeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGoldTv = null;
    target.mIconImg = null;
    target.mSizeTv = null;

    this.target = null;
  }
}
