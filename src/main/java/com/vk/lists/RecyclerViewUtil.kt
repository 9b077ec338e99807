package com.vk.lists

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

object RecyclerViewUtil {

    /**
     * Gives the list a vertical linear layout manager if it has none yet.
     */
    @JvmStatic
    fun ensureLayout(recyclerView: RecyclerView) {
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
    }

    /**
     * The adapter position of the last item on screen, or -1 when none is.
     */
    @JvmStatic
    fun findLastVisiblePosition(recyclerView: RecyclerView): Int =
        when (val manager = recyclerView.layoutManager) {
            is LinearLayoutManager -> manager.findLastVisibleItemPosition()
            is StaggeredGridLayoutManager -> manager.findLastVisibleItemPositions(null).maxOrNull() ?: -1
            else -> {
                val last = recyclerView.getChildAt(recyclerView.childCount - 1)
                if (last == null) -1 else recyclerView.getChildAdapterPosition(last)
            }
        }
}
