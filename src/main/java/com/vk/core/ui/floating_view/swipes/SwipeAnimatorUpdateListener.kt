/*
 * Forwards each animation frame to the strategy, which writes the animated value onto the view.
 */
package com.vk.core.ui.floating_view.swipes

import android.animation.ValueAnimator
import android.view.View

class SwipeAnimatorUpdateListener(
    val strategy: BaseSwipeStrategy, val view: View
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        strategy.applyAnimatedValue(view, animation)
    }
}
