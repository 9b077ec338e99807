package com.vk.lists

/**
 * Hears the scroll state of a paged list (RecyclerView's idle 0, dragging 1, settling 2).
 */
interface ScrollStateHandler {
    fun setScrollState(state: Int)
}
