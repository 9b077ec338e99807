/*
 * Scroll listener that passes RecyclerView scroll states to a handler and may request the next
 * page after each scroll. It reads the item count and last visible position and asks the handler's
 * PaginationHelper for more when the end is near. Equality and hash code use the wrapped handler.
 */
package com.vk.lists

import androidx.recyclerview.widget.RecyclerView

class PagingOnScrollListenerWrapper(val scroll: ScrollStateHandler) :
    RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, i: Int) {
        val scroll = scroll
        // The idle (0), dragging (1) and settling (2) states pass through unchanged; any other
        // value is dropped.
        if (i != 0) {
            if (i == 1) {
                scroll.setScrollState(1)
                return
            } else if (i != 2) {
                return
            }
            scroll.setScrollState(2)
            return
        }
        scroll.setScrollState(0)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        var adapter = recyclerView.adapter
        val itemCount = adapter?.itemCount ?: 0
        RecyclerViewUtil.ensureLayout(recyclerView)
        val lastVisiblePosition = RecyclerViewUtil.findLastVisiblePosition(recyclerView)
        val handler = scroll as PaginationHelper.PaginationScrollHandler
        val paginationHelper = handler.paginationHelper
        // With 50 items, last visible 47 and threshold 10, 50 - 47 = 3 < 10, so a page is
        // requested if more can load and none is loading; this check repeats on every scroll
        // callback.
        if (itemCount - lastVisiblePosition < paginationHelper.prefetchThreshold) {
            if (paginationHelper.canLoadMore) {
                if (!paginationHelper.isLoading) {
                    paginationHelper.requestNextPage(true)
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Subclasses never equal this class, because javaClass must match exactly.
        return if (PagingOnScrollListenerWrapper::class.java != other?.javaClass) {
            false
        } else scroll == (other as PagingOnScrollListenerWrapper).scroll
    }

    override fun hashCode(): Int {
        return scroll.hashCode()
    }
}
