/*
 * Layout-change listener that may request the next page when a RecyclerView's size changes. It
 * reads the item count and last visible position and asks the handler's PaginationHelper for more
 * when the end is near. Equality and hash code delegate to the wrapped handler, so two wrappers
 * over one handler count as the same listener.
 */
package com.vk.lists

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PagingOnLayoutChangeListenerWrapper(scroll: ScrollStateHandler) :
    View.OnLayoutChangeListener {
    val scroll: ScrollStateHandler = scroll

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        var equals = other?.javaClass
        return if (PagingOnLayoutChangeListenerWrapper::class.java != equals) {
            false
        } else scroll == (other as PagingOnLayoutChangeListenerWrapper).scroll
    }

    override fun hashCode(): Int {
        return scroll.hashCode()
    }

    override fun onLayoutChange(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        old_left: Int,
        old_top: Int,
        old_right: Int,
        old_bottom: Int
    ) {
        // Views that are not RecyclerViews, views not yet laid out, and changes that keep width
        // and height (a move only) are all ignored.
        val recyclerView = view as? RecyclerView ?: return
        if (!recyclerView.isLaidOut) {
            return
        }
        if (old_right - old_left == right - left && old_bottom - old_top == bottom - top) {
            return
        }
        var adapter = recyclerView.adapter
        val itemCount = adapter?.itemCount ?: 0
        RecyclerViewUtil.ensureLayout(recyclerView)
        val lastVisiblePosition = RecyclerViewUtil.findLastVisiblePosition(recyclerView)
        // Requires scroll to be a PaginationScrollHandler; any other handler makes this cast throw
        // ClassCastException.
        val paginationHelper =
            (scroll as PaginationHelper.PaginationScrollHandler).paginationHelper
        // With 20 items, last visible 17 and threshold 5, 20 - 17 = 3 < 5, so a page is requested,
        // unless nothing more can load or a load is running.
        if (itemCount - lastVisiblePosition < paginationHelper.prefetchThreshold) {
            if (paginationHelper.canLoadMore && !paginationHelper.isLoading) {
                paginationHelper.requestNextPage(true)
            }
        }
    }
}
