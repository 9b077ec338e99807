/*
 * Lays out RecyclerView items left to right in rows, wrapping to a new row when the next item no
 * longer fits the width. Each layout pass scraps every view, then measures and places all items
 * from position 0 in order. It tracks the current row's used width, the row's top, and the lowest
 * bottom seen so far.
 */
package games.my.cloud.feature_search

import android.graphics.Rect
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

class FilterLayoutManager : RecyclerView.LayoutManager() {
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // Every pass rebuilds all children, and scrapping lets getViewForPosition reuse the old
        // views. The recycler must be non-null, or the !! throws.
        detachAndScrapAttachedViews(recycler!!)
        val count = itemCount
        var widthUsed = 0
        var lineHeightUsed = 0
        var currentY = 0
        for (i in 0 until count) {
            val childView = recycler.getViewForPosition(i)
            addView(childView)
            measureChild(childView, 0, 0)
            Timber.d("measure on FLM ${childView.measuredWidth} ${childView.measuredHeight}")
            // Start a new row when the child no longer fits in the current one
            if (childView.measuredWidth + widthUsed >= width) {
                // Wrapped row: with width 300 and items 120 wide, the third item sees 120+240 >=
                // 300, so it starts at left 0, top currentY. An item that exactly fills the
                // remaining width also wraps, because the check is >=.
                val left = 0
                val top = currentY
                val right = left + childView.measuredWidth
                val bottom = top + childView.measuredHeight
                val decorInsets = Rect().also { calculateItemDecorationsForChild(childView, it) }
                childView.layout(
                    left + decorInsets.left,
                    top + decorInsets.top,
                    right - decorInsets.right,
                    bottom - decorInsets.bottom
                )
                currentY += childView.measuredHeight
                widthUsed = childView.measuredWidth
                // currentY was just raised by this item's height, so subtracting it gives back
                // this row's top (e.g. 80 + 40 - 40 = 80), which the following same-row items use.
                lineHeightUsed = currentY - childView.measuredHeight
            } else {
                // A same-row item is placed right after the used width at the row's top, with its
                // decoration insets taken inside its box.
                val left = widthUsed
                val top = lineHeightUsed
                val right = widthUsed + childView.measuredWidth
                val bottom = top + childView.measuredHeight
                val decorInsets = Rect().also { calculateItemDecorationsForChild(childView, it) }
                childView.layout(
                    left + decorInsets.left,
                    top + decorInsets.top,
                    right - decorInsets.right,
                    bottom - decorInsets.bottom
                )
                widthUsed += childView.measuredWidth
            }
            // Kept at the lowest decorated bottom of the row, so the next wrapped row starts below
            // its tallest child.
            currentY = maxOf(currentY, getDecoratedBottom(childView))
        }
    }
}
