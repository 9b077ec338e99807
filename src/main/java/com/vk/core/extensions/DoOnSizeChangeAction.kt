/*
 * Runs a callback with a view's measured width and height, but only when either differs from the
 * last pair stored in the two shared IntRef holders.
 */
package com.vk.core.extensions

import android.view.View
import kotlin.jvm.internal.Ref.IntRef

class DoOnSizeChangeAction(
    private val view: View,
    private val lastMeasuredWidth: IntRef,
    private val lastMeasuredHeight:IntRef,
    private val block: (Int, Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        val measuredWidth = view.measuredWidth
        val measuredHeight = view.measuredHeight

        // The holders are updated before the block runs, so if the block triggers another call
        // with the same size, that call does nothing.
        if (lastMeasuredWidth.element != measuredWidth || lastMeasuredHeight.element != measuredHeight) {
            lastMeasuredWidth.element = measuredWidth
            lastMeasuredHeight.element = measuredHeight
            block(measuredWidth, measuredHeight)
        }
    }
}
