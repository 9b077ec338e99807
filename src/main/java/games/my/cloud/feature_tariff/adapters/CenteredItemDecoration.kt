/*
 * Pads a horizontal list so its first and last items can sit centered, using an edge gap of (list
 * width − item width) / 2. For example, 1000 and 200 give 400.
 */
package games.my.cloud.feature_tariff.adapters

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import support.dpToPx

internal class CenteredItemDecoration : RecyclerView.ItemDecoration() {

    private val spacing = dpToPx(10).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // Uses the width from layout params, not the measured width.
        val itemViewWidth = view.layoutParams.width
        val spaceHalf = (parent.width - itemViewWidth) / 2

        when {
            position == 0 -> {
                outRect.left = spaceHalf
                outRect.right = spacing
            }
            position == state.itemCount - 1 -> {
                outRect.left = spacing
                outRect.right = spaceHalf
            }
            // Positions 1 to 3 get spacing on both sides; later middle items get none.
            position < 4 -> {
                outRect.left = spacing
                outRect.right = spacing
            }
            else -> {
                outRect.left = 0
                outRect.right = 0
            }
        }
    }
}
