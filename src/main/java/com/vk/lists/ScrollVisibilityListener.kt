/*
 * Scroll listener that shows an optional bottom view only while more than threshold pixels of
 * content remain below the visible area, else hides it as INVISIBLE. It keeps a running vertical
 * offset that starts from the list at construction and grows by each scroll's dy. Each change of
 * scroll state reads the offset again from the list.
 */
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
    var scrollOffset: Int = recyclerView.computeVerticalScrollOffset()

    override fun onScrollStateChanged(recyclerView: RecyclerView, i: Int) {
        var list = this.recyclerView
        // Reading the offset again when the scroll state changes corrects any drift from summing
        // dy values.
        scrollOffset = list.computeVerticalScrollOffset()
        if (topView != null) {
            topView.visibility = if (scrollOffset > threshold) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }
        if (bottomView != null) {
            // Distance below = range - (extent + offset): range 2000, extent 800 and offset 1100
            // give 100, so with threshold 150 the bottom view is hidden.
            var distanceBelow : Int =  list.computeVerticalScrollRange() - (list.computeVerticalScrollExtent() + list.computeVerticalScrollOffset())
            bottomView.visibility = if (distanceBelow > threshold) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        var list = this.recyclerView
        // Between state changes the offset is kept by adding dy, not read from the list.
        scrollOffset += dy
        if (topView != null) {
            topView.visibility = if (scrollOffset > threshold) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }
        if (bottomView != null) {
            // Visibility uses a fresh offset from the list, not scrollOffset, and reads the
            // constructor's RecyclerView rather than the callback argument.
            var distanceBelow : Int =  list.computeVerticalScrollRange() - (list.computeVerticalScrollExtent() + list.computeVerticalScrollOffset())
            val visibility: Int
            if (distanceBelow > threshold) {
                visibility = View.VISIBLE
            } else {
                visibility = View.INVISIBLE
            }
            bottomView.setVisibility(visibility)
        }
    }
}
