/*
 * Scales a view from 80% up to full size and back down on both axes together, which gives one even
 * pulse.
 */
package com.bramefen.dialog;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class PulseAnimator extends BaseViewAnimator {

  @Override
  public void prepare(View target) {
    getAnimatorAgent().playTogether(
        ObjectAnimator.ofFloat(target, "scaleX", 0.8f, 1f, 0.8f),
        ObjectAnimator.ofFloat(target, "scaleY", 0.8f, 1f, 0.8f)

    );
  }
}
