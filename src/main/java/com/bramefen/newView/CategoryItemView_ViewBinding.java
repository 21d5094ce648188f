/*
 * Assigns CategoryItemView's icon and name fields from views found by id in the source view, and
 * nulls both on unbind. The first unbind clears target, so calling it again throws
 * IllegalStateException.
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

public class CategoryItemView_ViewBinding<T extends CategoryItemView> implements Unbinder {
  protected T target;

  @UiThread
  public CategoryItemView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing or the view has
    // a different type.
    target.mIconImg = Utils.findRequiredViewAsType(source, R.id.icon_img, "field 'mIconImg'", ImageView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIconImg = null;
    target.mNameText = null;

    this.target = null;
  }
}
