/*
 * Fills and clears the image field of an AdVerticalImage when ButterKnife binds the inflated
 * layout in the base constructor.
 */
package com.bramefen.newView.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lee.orange.record.books.R;

public class AdVerticalImage_ViewBinding<T extends AdVerticalImage> implements Unbinder {
  protected T target;

  @UiThread
  public AdVerticalImage_ViewBinding(T target, View source) {
    this.target = target;

    // This throws if the layout lacks the id or the view is not an ImageView.
    target.mLargeImage = Utils.findRequiredViewAsType(source, R.id.iv_listitem_image, "field 'mLargeImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLargeImage = null;

    this.target = null;
  }
}
