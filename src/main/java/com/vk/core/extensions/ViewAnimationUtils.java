/*
 * Fades a view in and resets its animation state. fadeIn first calls resetAnimation to stop any
 * running animation, then makes the view visible and animates alpha to 1. A null view does nothing
 * in either method.
 */
package com.vk.core.extensions;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;

import anim.FadeEndAction;

public final class ViewAnimationUtils {
   // Bit 1 of the mask selects the default duration, bit 8 drops the interpolator
   public static void fadeIn(View view, long duration, LinearInterpolator interpolator, int mask) {
      if ((mask & 1) != 0) {
         // Example: with mask 1 the fade always lasts 300 ms, whatever duration was passed.
         duration = 300L;
      }

      if ((mask & 8) != 0) {
         interpolator = null;
      }

      if (view != null) {
         float alpha;
         // A hidden view starts from alpha 0 so the fade is visible, while a visible one continues
         // from its current alpha, for example 0.4 up to 1.
         if (ViewExtKt.isVisible(view)) {
            alpha = view.getAlpha();
         } else {
            alpha = 0.0F;
         }

         // Keeps the current vertical translation, so only alpha changes.
         resetAnimation(view, alpha, view.getTranslationY());
         view.setVisibility(View.VISIBLE);
         ViewPropertyAnimator animator = view.animate().withEndAction(new FadeEndAction(view, 1, null)).alpha(1.0F).setDuration(duration);
         if (interpolator != null) {
            animator.setInterpolator(interpolator);
         }

         // The view reuses one animator, so a start delay set earlier would otherwise carry over.
         animator.setStartDelay(0L);
      }

   }

   public static final void resetAnimation(View view, float alpha, float translationY) {
      if (view != null) {
         view.clearAnimation();
         view.setAlpha(alpha);
         view.setTranslationY(translationY);
         // The listeners are cleared before cancel so an old listener does not react to this
         // cancel.
         view.animate().setListener(null).setUpdateListener(null).cancel();
      }

   }
}
