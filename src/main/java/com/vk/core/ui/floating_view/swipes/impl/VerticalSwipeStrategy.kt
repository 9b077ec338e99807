/*
 * Fixes the vertical axis for its subclasses: the swipe position is translationY, settle
 * animations write translationY and last 250 ms. These overrides are final, so the up and down
 * variants differ only in how they handle moves and releases.
 */
package com.vk.core.ui.floating_view.swipes.impl

import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import com.vk.core.ui.floating_view.swipes.BaseSwipeStrategy

abstract class VerticalSwipeStrategy(
    onTouch: (event: MotionEvent) -> Unit,
    onRelease: (event: MotionEvent) -> Unit,
    onSwiped: (view: View) -> Unit,
    onDismiss: (view: View) -> Unit,
    dismissFraction: Float,
    touchSlopScale: Float
) : BaseSwipeStrategy(onTouch, onRelease, onSwiped, onDismiss, dismissFraction, touchSlopScale) {

    final override fun getAnimationDuration(): Long = 250L

    final override fun getSwipePosition(view: View): Float = view.getTranslationY()

    final override fun applyAnimatedValue(view: View, animation: ValueAnimator) {
        view.setTranslationY(animation.animatedValue as Float)
    }
}
