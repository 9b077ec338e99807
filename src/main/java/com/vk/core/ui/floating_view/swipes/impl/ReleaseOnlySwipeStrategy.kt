/*
 * Swipe strategy that never moves the view: release only forwards the event to onRelease, while
 * move, position and animated-value hooks do nothing or return zero. It keeps the touch callbacks
 * of the other strategies without any drag or settle behavior.
 */
package com.vk.core.ui.floating_view.swipes.impl

import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import com.vk.core.ui.floating_view.swipes.BaseSwipeStrategy

/**
 * Strategy that only handles release events without any specialized behavior.
 */
class ReleaseOnlySwipeStrategy(
    onTouch: (event: MotionEvent) -> Unit,
    onRelease: (event: MotionEvent) -> Unit,
    onSwiped: (view: View) -> Unit,
    onDismiss: (view: View) -> Unit,
    dismissFraction: Float,
    touchSlopScale: Float
) : BaseSwipeStrategy(onTouch, onRelease, onSwiped, onDismiss, dismissFraction, touchSlopScale) {

    override fun handleRelease(view: View, event: MotionEvent) {
        onRelease(event)
    }

    override fun handleMove(view: View, event: MotionEvent) {
        // No-op - this strategy doesn't handle movement
    }

    override fun getSwipePosition(view: View): Float = 0f

    override fun applyAnimatedValue(view: View, animation: ValueAnimator) {
        // No-op
    }

    /**
     * A zero duration means any animateTo call finishes almost at once.
     */
    override fun getAnimationDuration(): Long = 0L
}
