/*
 * Pulses a view between 90% and 110% of its size on both axes at once, a gentler swing than
 * ZoomAnimator's 80% to 120%.
 */
package com.bramefen.dialog;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class SoftPulseAnimator extends BaseViewAnimator {

  @Override
  public void prepare(View target) {
    getAnimatorAgent().playTogether(
        ObjectAnimator.ofFloat(target, "scaleX", 0.9f, 1.1f, 0.9f),
        ObjectAnimator.ofFloat(target, "scaleY", 0.9f, 1.1f, 0.9f)
    );
  }
}
