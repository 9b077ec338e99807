/*
 * Holds the shared state and the settle animation behind the swipe strategies. Subclasses measure
 * moves against touchOrigin, feed velocityTracker and shift the view along one axis. On release
 * they choose a target and call animateTo, which animates from getSwipePosition to that target
 * over getAnimationDuration and writes each frame through applyAnimatedValue via
 * SwipeAnimatorUpdateListener. stateMachine starts in IdleState and goes back to it when each
 * animation ends, after onSwiped and before onDismiss.
 */
package com.vk.core.ui.floating_view.swipes

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.PointF
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import com.vk.core.ui.floating_view.swipes.machine.ActiveState
import com.vk.core.ui.floating_view.swipes.machine.SwipeMachine.Companion.transitionSilently
import com.vk.core.ui.floating_view.swipes.machine.IdleState
import com.vk.core.ui.floating_view.swipes.machine.SwipeMachine
import interpolation.SwipeInterpolator

abstract class BaseSwipeStrategy(
    val onTouch: (MotionEvent) -> Unit,
    val onRelease: (MotionEvent) -> Unit,
    val onSwiped: (View) -> Unit,
    val onDismiss: (View) -> Unit,
    val dismissFraction: Float,
    val touchSlopScale: Float
) : SwipeStrategy {
    /**
     * Subclasses add movements to this tracker during moves and recycle it on release.
     */
    var velocityTracker: VelocityTracker? = null
    val touchOrigin = PointF(0f, 0f)
    /**
     * Rest offset on the swipe axis; VerticalBottomSwipeStrategy drags and settles relative to it.
     */
    var baseTranslation = 0f

    val stateMachine = SwipeMachine().apply { state = IdleState }
    var viewConfiguration: ViewConfiguration? = null

    // Lazily obtained from the context of the first view asking for it.
    fun viewConfig(view: View): ViewConfiguration {
        if (viewConfiguration == null) {
            viewConfiguration = ViewConfiguration.get(view.context)
        }
        return viewConfiguration!!
    }

    abstract fun getSwipePosition(view: View): Float

    abstract fun applyAnimatedValue(view: View, animation: ValueAnimator)

    abstract fun getAnimationDuration(): Long

    /**
     * The default newPosition of 0 slides the view back to rest, and each call starts a new
     * animator from the current position.
     */
    fun animateTo(view: View, newPosition: Float = 0f, isDismiss: Boolean = false) {
        ValueAnimator.ofFloat(
            getSwipePosition(view), newPosition
        ).apply {
            duration = getAnimationDuration()
            addUpdateListener(SwipeAnimatorUpdateListener(this@BaseSwipeStrategy, view))
            interpolator = SwipeInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // onSwiped fires only if a strategy moved the machine into ActiveState through
                    // transitionSilently before starting this animation.
                    if (ActiveState == stateMachine.state) {
                        onSwiped(view)
                    }
                    // The machine is idle before onDismiss runs, so the dismiss callback sees a
                    // finished swipe.
                    stateMachine.transitionSilently(IdleState)
                    if (isDismiss) {
                        onDismiss(view)
                    }
                }
            })
            start()
        }
    }

}
