/*
 * Invoked with no arguments, it compares the view's measured size with the size kept in two shared
 * Ref holders; only on a change does it store the new size and scroll the pager's list back to the
 * current item without animation.
 */
package com.vk.core.extensions

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref

internal class ScrollToCurrentPositionOnSizeChange(
    private val view: View,
    private val lastMeasuredWidth: Ref.IntRef,
    private val lastMeasuredHeight: Ref.IntRef,
    private val pager: ViewPager2
) : Function0<Unit> {
    override fun invoke() {
        val newWidth = view.measuredWidth
        val newHeight = view.measuredHeight
        if (lastMeasuredWidth.element != newWidth || lastMeasuredHeight.element != newHeight) {
            lastMeasuredWidth.element = newWidth
            lastMeasuredHeight.element = newHeight

            // scroll back to the current item after the size has changed
            val recyclerView: RecyclerView = pager.B ?: return
            val linearLayoutManager = pager.D ?: return
            val itemCount = pager.adapter?.itemCount ?: 0
            val current = pager.currentItem
            // No adapter gives itemCount 0, so any index returns here; with 3 items, current 3
            // also returns.
            if (current !in 0 until itemCount) return

            linearLayoutManager.d(current, false)
            recyclerView.k0(current)
        }
    }
}
