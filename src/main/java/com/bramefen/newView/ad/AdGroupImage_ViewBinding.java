/*
 * Fills and clears the three image fields of an AdGroupImage. ButterKnife runs this binding when
 * BaseLinearLayoutAd binds the inflated layout.
 */
package com.bramefen.newView.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lee.orange.record.books.R;

public class AdGroupImage_ViewBinding<T extends AdGroupImage> implements Unbinder {
  protected T target;

  @UiThread
  public AdGroupImage_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not an ImageView, so the layout must
    // hold all three.
    target.mGroupImage1 = Utils.findRequiredViewAsType(source, R.id.iv_listitem_image1, "field 'mGroupImage1'", ImageView.class);
    target.mGroupImage2 = Utils.findRequiredViewAsType(source, R.id.iv_listitem_image2, "field 'mGroupImage2'", ImageView.class);
    target.mGroupImage3 = Utils.findRequiredViewAsType(source, R.id.iv_listitem_image3, "field 'mGroupImage3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All three fields are cleared before target, so the view stops holding references to the
    // image views.
    target.mGroupImage1 = null;
    target.mGroupImage2 = null;
    target.mGroupImage3 = null;

    this.target = null;
  }
}
