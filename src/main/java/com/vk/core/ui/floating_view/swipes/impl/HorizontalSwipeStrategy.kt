/*
 * Drags the view sideways by the touch offset and, on release, flings it off, sends it off past
 * the threshold, or slides it back to 0.
 */
package com.vk.core.ui.floating_view.swipes.impl

import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import com.vk.core.ui.floating_view.swipes.BaseSwipeStrategy
import com.vk.core.ui.floating_view.swipes.machine.ActiveState
import com.vk.core.ui.floating_view.swipes.machine.SwipeMachine.Companion.transitionSilently
import com.vk.core.ui.floating_view.swipes.machine.DraggingState
import com.vk.core.ui.floating_view.swipes.machine.ResettingState
import kotlin.math.abs
import kotlin.math.sign

/**
 * Strategy for horizontal swipe-to-dismiss behavior.
 * Allows user to swipe view left/right to dismiss it.
 */
class HorizontalSwipeStrategy(
    onTouch: (event: MotionEvent) -> Unit,
    onRelease: (event: MotionEvent) -> Unit,
    onSwiped: (view: View) -> Unit,
    onDismiss: (view: View) -> Unit,
    dismissFraction: Float,
    touchSlopScale: Float
) : BaseSwipeStrategy(onTouch, onRelease, onSwiped, onDismiss, dismissFraction, touchSlopScale) {

    override fun handleRelease(view: View, event: MotionEvent) {
        val width = view.measuredWidth

        // For example, width 400 and dismissFraction 0.3 give a threshold of 120, so translationX
        // above 120 or below -120 counts as past it.
        val dismissThreshold = width.toFloat() * dismissFraction
        val pastThreshold = view.translationX < -dismissThreshold || dismissThreshold < view.translationX
        var flung = false

        velocityTracker?.let { velocityTracker ->
            velocityTracker.computeCurrentVelocity(1000)

            val velocity = abs(velocityTracker.xVelocity)

            // computeCurrentVelocity(1000) gives pixels per second, so a release faster than 700
            // px/s flings the view 1.5 widths out on the side it already leans toward.
            if (velocity > 700f && stateMachine.transitionSilently(ActiveState)) {
                val displacement = width * 1.5f
                // sign of 0 is 0, so a view released at exactly translationX 0 gets 0 as its
                // target.
                val direction = sign(view.translationX)
                animateTo(view, direction * displacement, true)
                flung = true
            } else if (!pastThreshold) {
                stateMachine.transitionIfAllowed(ResettingState) {
                    animateTo(view)
                }
            }
            velocityTracker.recycle()
        }

        // A view past the threshold is still dismissed when no tracker exists, but not a second
        // time after a fling has started.
        if (!flung && pastThreshold) {
            val displacement = 1.5f * width
            val direction = sign(view.translationX)
            animateTo(view, direction * displacement, true)
        }

        // Lets the parent intercept touches again once the gesture ends.
        view.parent?.requestDisallowInterceptTouchEvent(false)
        onRelease(event)
    }

    override fun handleMove(view: View, event: MotionEvent) {
        val moveX = event.x - touchOrigin.x
        val moveY = event.y - touchOrigin.y

        val touchSlop =
            viewConfig(view).scaledTouchSlop.toFloat() * touchSlopScale.toFloat()

        // Squared distances avoid a square root: with slop 8 and touchSlopScale 2 the limit is
        // 256, so a move of (10, 13) gives 269 and passes.
        if (moveX * moveX + moveY * moveY > touchSlop * touchSlop) {
            stateMachine.transitionIfAllowed(DraggingState) {
                // The whole offset from touchOrigin is added to the current translation on each
                // move event that passes the slop.
                view.setTranslationX(view.translationX + moveX)
            }
            velocityTracker?.addMovement(event)
        }
    }

    override fun getAnimationDuration(): Long = 250L

    override fun getSwipePosition(view: View): Float = view.translationX

    override fun applyAnimatedValue(view: View, animation: ValueAnimator) {
        view.setTranslationX(animation.animatedValue as Float)
    }
}
