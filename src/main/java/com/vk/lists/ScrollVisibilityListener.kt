package com.vk.lists

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ScrollVisibilityListener(
    recyclerView: RecyclerView,
    bottomView: View?,
    threshold: Int
) : RecyclerView.OnScrollListener() {
    val bottomView: View? = bottomView
    val recyclerView: RecyclerView = recyclerView
    val threshold: Int = threshold
    val topView: View? = null
    /**
     * Read once here, then kept current by adding each scroll dy.
     */
    var scrollOffset: Int = recyclerView.computeVerticalScrollOffset()

    override fun onScrollStateChanged(recyclerView: RecyclerView, i: Int) {
        var e = this.recyclerView
        // A state change re-reads the offset from the view, resyncing it with the summed dy
        // values.
        scrollOffset = e.computeVerticalScrollOffset()
        val i2 = scrollOffset
        if (topView != null) {
            topView.visibility = if (i2 > threshold) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }
        if (bottomView != null) {
            var e2 = e
            val i3 = threshold
            // Distance left below the viewport: with range 2000, extent 800 and offset 1000, this
            // is 200; with threshold 100, bottomView shows.
            var backgroundDrawable : Int =  e2.computeVerticalScrollRange() - (e2.computeVerticalScrollExtent() + e2.computeVerticalScrollOffset())
            bottomView.visibility = if (backgroundDrawable > i3) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        var e = this.recyclerView
        // Offset grows by the reported dy instead of being queried on every scroll.
        scrollOffset += dy
        val i = scrollOffset
        if (topView != null) {
            topView.visibility = if (i > threshold) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }
        if (bottomView != null) {
            var i2 = threshold
            var e2 = e
            var backgroundDrawable : Int =  e2.computeVerticalScrollRange() - (e2.computeVerticalScrollExtent() + e2.computeVerticalScrollOffset())
            val visibility: Int
            if (backgroundDrawable > i2) {
                visibility = View.VISIBLE
            } else {
                visibility = View.INVISIBLE
            }
            bottomView.setVisibility(visibility)
        }
    }
}
