/*
 * Starts a centering smooth scroll to a position; does nothing without a layout manager.
 */
package games.my.cloud.feature_tariff.adapters

import androidx.recyclerview.widget.RecyclerView

internal fun RecyclerView.smoothScrollToCenter(position: Int) {
    val scroller = CenterSmoothScroller(context).apply { targetPosition = position }
    layoutManager?.startSmoothScroll(scroller)
}
