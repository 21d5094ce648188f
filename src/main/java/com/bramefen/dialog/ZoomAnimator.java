/*
 * Zooms a view between 80% and 120% of its size on both axes together, the widest of the scale
 * pulses in this package.
 */
package com.bramefen.dialog;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class ZoomAnimator extends BaseViewAnimator {

  @Override
  public void prepare(View target) {
    getAnimatorAgent().playTogether(
        ObjectAnimator.ofFloat(target, "scaleX", 0.8f, 1.2f, 0.8f),
        ObjectAnimator.ofFloat(target, "scaleY", 0.8f, 1.2f, 0.8f)
    );
  }
}
