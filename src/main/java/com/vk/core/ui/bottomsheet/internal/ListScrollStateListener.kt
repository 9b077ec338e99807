package com.vk.core.ui.bottomsheet.internal

import androidx.recyclerview.widget.RecyclerView
import com.vk.core.ui.adapter.RecyclerViewState

/**
 * Reports to the controller's onListScroll which directions the sheet's list can still scroll.
 */
internal class ListScrollStateListener(private val controller: ModalController) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val listener = controller.onListScroll ?: return
        val up = recyclerView.canScrollVertically(-1)
        val down = recyclerView.canScrollVertically(1)
        listener(
            when {
                up && down -> RecyclerViewState.CAN_SCROLL_BOTH
                up -> RecyclerViewState.CAN_SCROLL_TOP
                down -> RecyclerViewState.CAN_SCROLL_BOTTOM
                else -> RecyclerViewState.CANT_SCROLL
            }
        )
    }
}
