/*
 * Slides a content view into place by animating translationY from an off-screen offset back to
 * zero. The running animator is kept in currentAnimator. Both end listeners clear it and
 * secondaryAnimator when an animation finishes. show attaches both listeners, so the view is left
 * visible and onShownAction then runs. onShownAction must be assigned before show, because show
 * reads its value at that moment.
 */
package com.vk.core.snackbar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import interpolators.FadeInterpolator
import interpolators.SlideInterpolator

internal class SlideAnimator(
    val contentView: View,
    val extraOffset: Int,
    val slideUp: Boolean,
) {
    var currentAnimator: ValueAnimator? = null
    private var secondaryAnimator: ValueAnimator? = null
    private val handler = Handler(Looper.getMainLooper())

    fun show() {
        // Uses the measured height, so before layout the height is 0 and the offset is only
        // extraOffset; e.g. height 120 and extraOffset 16 start the view at 136 below, or at -136
        // when slideUp.
        val startOffset = contentView.height.toFloat() + extraOffset
        val startTranslationYValue = if (slideUp) -startOffset else startOffset

        contentView.visibility = View.VISIBLE
        val animator =
            ObjectAnimator.ofFloat(contentView, View.TRANSLATION_Y, startTranslationYValue, 0f).apply {
                // Listeners fire in the order they were added, so visibility is set before the
                // shown action runs.
                addListener(HideEndListener(View.VISIBLE))
                addListener(ShowEndListener(onShownAction))
                duration = 250L
                interpolator = SLIDE_INTERPOLATOR
            }

        currentAnimator = animator
        animator.start()
    }

    inner class ShowEndListener(
        private val endAction: (() -> Unit)?,
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            currentAnimator = null
            secondaryAnimator = null
            endAction?.invoke()
        }
    }

    inner class HideEndListener(
        private val visibility: Int,
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            currentAnimator = null
            secondaryAnimator = null
            contentView.visibility = visibility
        }
    }

    companion object {
        val SLIDE_INTERPOLATOR = SlideInterpolator()
        private val FADE_INTERPOLATOR = FadeInterpolator()
    }

    var onShownAction: (() -> Unit)? = null
    var onDismissAction: (() -> Unit)? = null
}
