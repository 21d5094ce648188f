/*
 * Binds ChangeMoneyItemView's single amount text field from the source view and clears it on
 * unbind. A second unbind throws IllegalStateException because target is already null.
 */
package com.bramefen.newView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lee.orange.record.books.R;

public class ChangeMoneyItemView_ViewBinding<T extends ChangeMoneyItemView> implements Unbinder {
  protected T target;

  @UiThread
  public ChangeMoneyItemView_ViewBinding(T target, View source) {
    this.target = target;

    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'mMoneyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the field and target releases the references to the view and its owner.
    target.mMoneyTv = null;

    this.target = null;
  }
}
