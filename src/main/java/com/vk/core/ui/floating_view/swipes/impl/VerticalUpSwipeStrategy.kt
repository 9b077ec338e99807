/*
 * Lets the view be dragged upward from 0 but never below it, and on release either sends it far
 * above or animates it back to 0. Without a velocityTracker no animation starts and the view stays
 * where it was released.
 */
package com.vk.core.ui.floating_view.swipes.impl

import android.view.MotionEvent
import android.view.View
import com.vk.core.ui.floating_view.swipes.machine.ActiveState
import com.vk.core.ui.floating_view.swipes.machine.SwipeMachine.Companion.transitionSilently
import com.vk.core.ui.floating_view.swipes.machine.DraggingState
import com.vk.core.ui.floating_view.swipes.machine.ResettingState
import kotlin.math.abs

class VerticalUpSwipeStrategy(
    onTouch: (event: MotionEvent) -> Unit,
    onRelease: (event: MotionEvent) -> Unit,
    onSwiped: (view: View) -> Unit,
    onDismiss: (view: View) -> Unit,
    dismissFraction: Float,
    touchSlopScale: Float
) : VerticalSwipeStrategy(
    onTouch, onRelease, onSwiped, onDismiss, dismissFraction, touchSlopScale
) {

    override fun handleRelease(view: View, event: MotionEvent) {
        val height = view.measuredHeight
        val velocityTracker = velocityTracker

        if (velocityTracker != null) {
            velocityTracker.computeCurrentVelocity(1000)

            // The threshold is negative: height 600 and dismissFraction 0.25 give -150, so
            // translationY below -150 dismisses by distance.
            val threshold = -height.toFloat() * dismissFraction
            val velocity = velocityTracker.yVelocity

            // Negative yVelocity means an upward motion; faster than 500 px/s counts as an upward
            // fling.
            if (velocity < 0f &&
                abs(velocityTracker.yVelocity) > 500f &&
                stateMachine.transitionSilently(ActiveState)
            ) {
                // With height 600 the view animates to -1500, two and a half heights above its
                // rest.
                animateTo(view, -abs(height.toFloat() * 2.5f), true)
            } else if (view.translationY < threshold && stateMachine.transitionSilently(ActiveState)) {
                animateTo(view, -abs(height.toFloat() * 2.5f), true)
            } else {
                stateMachine.transitionIfAllowed(ResettingState) {
                    // Too slow and too short, so the view slides back to the default target of 0.
                    animateTo(view)
                }
            }

            velocityTracker.recycle()
        }

        view.parent?.requestDisallowInterceptTouchEvent(false)
        onRelease(event)
    }

    override fun handleMove(view: View, event: MotionEvent) {
        val moveX = event.x - touchOrigin.x
        val moveY = event.y - touchOrigin.y

        // Every move is recorded, even before the slop is passed, so the release velocity covers
        // the whole gesture.
        velocityTracker?.addMovement(event)

        // A downward move while the view is at or below 0 pins it to 0.
        if (moveY > 0f && view.translationY >= 0f) {
            view.translationY = 0f
        } else {
            val touchSlop = viewConfig(view).scaledTouchSlop.toFloat() * touchSlopScale.toFloat()
            if (moveX * moveX + moveY * moveY > touchSlop * touchSlop) {
                stateMachine.transitionIfAllowed(DraggingState) {
                    // Clamps at 0: translationY -20 with moveY 30 would give 10, so 0 is used.
                    view.translationY =
                        if (view.translationY + moveY > 0f) 0f else view.translationY + moveY
                }
            }
        }
    }
}
