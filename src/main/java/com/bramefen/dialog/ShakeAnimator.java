/*
 * Shakes a view sideways in swings of 10, 7 and then 5 pixels, ending back at its original
 * horizontal position.
 */
package com.bramefen.dialog;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class ShakeAnimator extends BaseViewAnimator {

  @Override
  public void prepare(View target) {
    getAnimatorAgent().playTogether(
        ObjectAnimator.ofFloat(target,"translationX",0, 10, -10, 10, -10, 7, -7, 5, -5, 0));
  }
}
