/*
 * Binds the btn_back view of a FunBaseActivity to its onBack method through a debouncing click
 * listener; unbind detaches that listener and drops both references.
 */
package com.bramefen.activityNew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lee.orange.record.books.R;

public class FunBaseActivity_ViewBinding<T extends FunBaseActivity> implements Unbinder
{
  protected T target;

  private View backView;

  @UiThread
  public FunBaseActivity_ViewBinding(final T target, View source)
  {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no btn_back view.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind()
  {
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    backView.setOnClickListener(null);
    backView = null;

    target = null;
  }
}
