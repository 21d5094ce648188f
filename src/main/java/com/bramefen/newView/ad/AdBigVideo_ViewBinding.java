/*
 * Fills and clears the video container field of an AdBigVideo when ButterKnife binds the inflated
 * layout.
 */
package com.bramefen.newView.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lee.orange.record.books.R;

public class AdBigVideo_ViewBinding<T extends AdBigVideo> implements Unbinder {
  protected T target;

  @UiThread
  public AdBigVideo_ViewBinding(T target, View source) {
    this.target = target;

    // This throws if the layout lacks the id or the view is not a FrameLayout.
    target.mViedoView = Utils.findRequiredViewAsType(source, R.id.iv_listitem_video, "field 'mViedoView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViedoView = null;

    this.target = null;
  }
}
