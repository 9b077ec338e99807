/*
 * Invalidates a RecyclerView's item decorations when a view's measured size differs from the pair
 * stored in the shared IntRef holders.
 */
package com.vk.core.extensions

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref.IntRef

class InvalidateDecorationsOnSizeChange(
    private val view: View,
    private val lastMeasuredWidth: IntRef,
    private val lastMeasuredHeight: IntRef,
    private val recyclerView: RecyclerView
) : () -> Unit {
    override fun invoke() {
        val measuredWidth = view.measuredWidth
        val measuredHeight = view.measuredHeight

        if (lastMeasuredWidth.element != measuredWidth || lastMeasuredHeight.element != measuredHeight) {
            lastMeasuredWidth.element = measuredWidth
            lastMeasuredHeight.element = measuredHeight
            // RecyclerView throws IllegalStateException if invalidateItemDecorations is called
            // during layout. The new size is still stored, so a skipped invalidation waits for the
            // next size change.
            if (!recyclerView.isComputingLayout) {
                recyclerView.invalidateItemDecorations()
            }
        }
    }
}
