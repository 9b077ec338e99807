package com.vk.core.ui.bottomsheet

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.widget.FrameLayout

/**
 * A sheet shown over [screen]: [state] 0 is hidden below its own bottom edge, any other state is
 * shown; [changeState] slides it to the current state's place. [listener] hears how it went away
 * and where its top (the arrow it points with) is. Until it is attached and laid out it is not
 * ready, and a dismissal then needs no animation.
 */
open class BottomSheetViewer(context: Context, val screen: View, val listener: Listener) : FrameLayout(context) {

    interface Listener {
        /** The sheet went away by itself: it was never shown, or is already hidden. */
        fun onDismissInternal()

        /** The user sent the shown sheet away. */
        fun onDismissByUserRequest()

        /** The sheet's top moved to [top]. */
        fun onArrowUpdate(top: Int)
    }

    var state = 0

    /** The app bar the sheet stays under; until one is set, a change waits for the screen's layout. */
    var appBar: View? = null

    /** The running state change, null when none runs. */
    var changeAnimator: ValueAnimator? = null
        private set

    fun isNotReady() = !isAttachedToWindow || !isLaidOut

    /**
     * Slides the sheet to its place for [state]; [setup] tunes the animator (its duration) before
     * it starts.
     */
    fun changeState(setup: (ValueAnimator) -> Unit) {
        val target = if (state == 0) height.toFloat() else 0f
        val animator = ValueAnimator.ofFloat(translationY, target)
        animator.addUpdateListener {
            translationY = it.animatedValue as Float
            listener.onArrowUpdate(top + translationY.toInt())
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                changeAnimator = null
            }
        })
        setup(animator)
        changeAnimator = animator
        animator.start()
    }
}
