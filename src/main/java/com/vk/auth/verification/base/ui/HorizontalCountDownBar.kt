package com.vk.auth.verification.base.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar

/**
 * A horizontal bar that empties from full to nothing over the time it is given (the wait before
 * a call can be asked for again).
 */
class HorizontalCountDownBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs, 0, android.R.style.Widget_Material_ProgressBar_Horizontal) {

    private var animator: ObjectAnimator? = null

    fun setCountDown(millis: Long) {
        animator?.cancel()
        max = STEPS
        progress = STEPS
        animator = ObjectAnimator.ofInt(this, "progress", STEPS, 0).apply {
            duration = millis.coerceAtLeast(0)
            interpolator = LinearInterpolator()
            start()
        }
    }

    private companion object {
        const val STEPS = 1000
    }
}
