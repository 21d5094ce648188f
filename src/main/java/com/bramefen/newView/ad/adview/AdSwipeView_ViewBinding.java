/*
 * Binds and clears the viewpager field of AdSwipeView. The constructor looks up the view by id and
 * assigns it. unbind nulls both that field and the stored target, so a second unbind fails.
 */
package com.bramefen.newView.ad.adview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lee.orange.record.books.R;

public class AdSwipeView_ViewBinding<T extends AdSwipeView> implements Unbinder {
  protected T target;

  @UiThread
  public AdSwipeView_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails loudly, because target was cleared below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;

    this.target = null;
  }
}
