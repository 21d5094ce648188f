/*
 * Binds AnswerIconView's time_tv and icon_img fields from the source view when constructed, and
 * nulls both in unbind. findRequiredViewAsType throws if either id is missing or has the wrong
 * type. unbind clears target, so a second call throws IllegalStateException.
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

public class AnswerIconView_ViewBinding<T extends AnswerIconView> implements Unbinder {
  protected T target;

  @UiThread
  public AnswerIconView_ViewBinding(T target, View source) {
    this.target = target;

    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mIconImg = Utils.findRequiredViewAsType(source, R.id.icon_img, "field 'mIconImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTimeTv = null;
    target.mIconImg = null;

    this.target = null;
  }
}
