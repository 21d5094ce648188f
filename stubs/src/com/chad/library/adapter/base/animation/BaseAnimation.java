// Stand-in for BaseRecyclerViewAdapterHelper 2.9's BaseAnimation: only the members this app calls.
package com.chad.library.adapter.base.animation;

import android.animation.Animator;
import android.view.View;

public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
