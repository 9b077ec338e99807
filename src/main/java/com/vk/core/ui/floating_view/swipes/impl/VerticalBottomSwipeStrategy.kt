/*
 * Lets the view be dragged down from baseTranslation but never above it, and on release either
 * sends it far below or animates it back to baseTranslation. Without a velocityTracker no
 * animation starts and the view stays where it was released.
 */
package com.vk.core.ui.floating_view.swipes.impl

import android.view.MotionEvent
import android.view.View
import com.vk.core.ui.floating_view.swipes.machine.ActiveState
import com.vk.core.ui.floating_view.swipes.machine.SwipeMachine.Companion.transitionSilently
import com.vk.core.ui.floating_view.swipes.machine.DraggingState
import com.vk.core.ui.floating_view.swipes.machine.ResettingState
import kotlin.math.abs

class VerticalBottomSwipeStrategy(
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

            // For example, height 600 and dismissFraction 0.25 give 150, so the view must be more
            // than 150 px below baseTranslation to dismiss by distance.
            val threshold = height.toFloat() * dismissFraction
            val velocity = velocityTracker.yVelocity

            // Positive yVelocity means a downward motion in screen coordinates; over 500 px/s
            // counts as a downward fling.
            if (velocity > 0f &&
                abs(velocityTracker.yVelocity) > 500f &&
                stateMachine.transitionSilently(ActiveState)
            ) {
                // With baseTranslation 0 and height 600 the view animates to 1500, two and a half
                // heights below its rest.
                animateTo(
                    view,
                    baseTranslation + abs(height.toFloat() * 2.5f),
                    true
                )
            } else if (view.translationY - baseTranslation > threshold && stateMachine.transitionSilently(
                    ActiveState
                )
            ) {
                animateTo(
                    view,
                    baseTranslation + abs(height.toFloat() * 2.5f),
                    true
                )
            } else {
                // Too slow and too short, so the view returns to baseTranslation rather than to 0.
                stateMachine.transitionIfAllowed(ResettingState) {
                    animateTo(view, baseTranslation)
                }
            }

            velocityTracker.recycle()
        }

        // Lets the parent intercept touches again once the gesture ends.
        view.parent?.requestDisallowInterceptTouchEvent(false)
        onRelease(event)
    }

    override fun handleMove(view: View, event: MotionEvent) {
        val moveX = event.x - touchOrigin.x
        val moveY = event.y - touchOrigin.y

        // Every move is recorded, even before the slop is passed, so the release velocity covers
        // the whole gesture.
        velocityTracker?.addMovement(event)

        // An upward move while the view is at or above its rest pins it to baseTranslation.
        if (moveY < 0f && view.translationY - baseTranslation <= 0f) {
            view.translationY = baseTranslation
        } else {
            val touchSlop = viewConfig(view).scaledTouchSlop.toFloat() * touchSlopScale.toFloat()
            if (moveX * moveX + moveY * moveY > touchSlop * touchSlop) {
                stateMachine.transitionIfAllowed(DraggingState) {
                    val newY = view.translationY + moveY
                    // Clamps at the rest offset: with baseTranslation 0, translationY 20 and moveY
                    // -30 the result would be -10, so 0 is used.
                    view.translationY = if (view.translationY - baseTranslation + moveY < 0f) {
                        baseTranslation
                    } else {
                        newY
                    }
                }
            }
        }
    }
}
