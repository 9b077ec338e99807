/*
 * Posts a SearchListScrolledEvent on the RxBus each time the user starts dragging the list;
 * settling and idle states post nothing.
 */
package com.vk.search.restore

import androidx.recyclerview.widget.RecyclerView
import bus.RxBus
import com.vk.search.SearchListScrolledEvent

class RestoreScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            RxBus.instance.post(SearchListScrolledEvent())
        }
    }
}
