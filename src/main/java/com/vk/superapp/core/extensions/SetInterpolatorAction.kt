/*
 * Callback that sets a fixed interpolator on a ViewPropertyAnimator; a null interpolator is passed
 * through unchanged.
 */
package com.vk.superapp.core.extensions

import android.view.ViewPropertyAnimator
import android.view.animation.Interpolator

internal class SetInterpolatorAction(private val interpolator: Interpolator?) :
    Function1<ViewPropertyAnimator, Unit> {
    override fun invoke(animator: ViewPropertyAnimator) {
        animator.setInterpolator(interpolator)
    }
}
