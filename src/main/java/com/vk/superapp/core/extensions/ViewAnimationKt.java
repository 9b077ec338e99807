/*
 * View helpers for resetting and fading in views. resetView stops any running animation, sets
 * alpha and translation, and detaches animator listeners. fadeIn resets the view first, makes it
 * visible, then animates alpha to 1 with a FadeEndAction at the end.
 */
package com.vk.superapp.core.extensions;

import android.view.View;
import android.view.ViewPropertyAnimator;

import anim.FadeEndAction;

import android.view.animation.Interpolator;

public final class ViewAnimationKt {
    public static final void resetView(View view, float alpha, float translationY) {
        if (view == null) {
            return;
        }
        view.clearAnimation();
        view.setAlpha(alpha);
        view.setTranslationY(translationY);
        // Listeners are cleared before cancel, so a previous animation's listener does not fire
        // when it is cancelled.
        view.animate().setListener(null).setUpdateListener(null).cancel();
    }

    // defaultsMask marks the arguments that fall back to their default values
    public static ViewPropertyAnimator fadeIn(View view, long duration, long delay, Interpolator interpolator,
            int defaultsMask) {
        // Bits 1, 2 and 8 of the mask restore duration 300 ms, delay 0 and no interpolator; a mask
        // of 3 gives a 300 ms fade with no delay and keeps the passed interpolator.
        if ((defaultsMask & 1) != 0) {
            duration = 300L;
        }
        if ((defaultsMask & 2) != 0) {
            delay = 0L;
        }
        ViewPropertyAnimator animator = null;
        if ((defaultsMask & 8) != 0) {
            interpolator = null;
        }
        if (view != null) {
            // A view that is not visible starts from alpha 0 and fades in from transparent; a
            // visible view keeps its current alpha and animates from there.
            resetView(view, view.getVisibility() == View.VISIBLE ? view.getAlpha() : 0.0F, view.getTranslationY());
            view.setVisibility(View.VISIBLE);
            ViewPropertyAnimator fadeAnimator = view.animate()
                    .withEndAction(new FadeEndAction(view, 1, null)).alpha(1.0F)
                    .setDuration(duration);
            Boolean hasInterpolator = interpolator != null;
            SetInterpolatorAction applyInterpolator = new SetInterpolatorAction(interpolator);
            // The interpolator is applied only when one is given; otherwise the animator keeps its
            // default.
            if (hasInterpolator.equals(Boolean.TRUE)) {
                applyInterpolator.invoke(fadeAnimator);
            }
            animator = fadeAnimator.setStartDelay(delay);
        }
        // Null only when the view is null.
        return animator;
    }
}
