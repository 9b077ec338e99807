/*
 * Adds spacing around RecyclerView items. Each inner side gets half of spacing, so neighbours end
 * up a full spacing apart. edgeSpacing goes before the first item and after the last one. Both
 * values are in dp and are converted with dpToPx.
 */
package ui.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.support.dpToPx

class SpacingItemDecoration(
        private val spacing: Int,
        private val edgeSpacing: Int
): RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = (view.layoutParams as? RecyclerView.LayoutParams)?.absoluteAdapterPosition ?: RecyclerView.NO_POSITION
        val lastIndex = (parent.adapter?.itemCount ?: 0) == position + 1

        val spacingSize = spacing.dpToPx()
        val edgeSpacingSize = edgeSpacing.dpToPx()

        var spacingHorizontal = true
        var spacingVertical = true

        // A LinearLayoutManager gets spacing only along its scroll axis; any other manager gets it
        // on all four sides.
        when (val manager = parent.layoutManager) {
            is LinearLayoutManager -> {
                when (manager.orientation) {
                    RecyclerView.VERTICAL -> spacingHorizontal = false
                    RecyclerView.HORIZONTAL -> spacingVertical = false
                }
            }
            is GridLayoutManager -> {

            }
            is StaggeredGridLayoutManager -> {

            }
        }

        if (spacingVertical) {
            outRect.top = if (position == 0) {
                edgeSpacingSize
            } else {
                // Integer halving: 9 px of spacing gives 4 px per side, which makes an 8 px gap.
                spacingSize / 2
            }

            outRect.bottom = spacingSize / 2
            // A single item is both first and last, so it gets edgeSpacing on both sides.
            if (lastIndex) {
                outRect.bottom = edgeSpacingSize
            }
        }

        if (spacingHorizontal) {
            outRect.left = if (position == 0) {
                edgeSpacingSize
            } else {
                spacingSize / 2
            }

            outRect.right = spacingSize / 2
            if (lastIndex) {
                outRect.right = edgeSpacingSize
            }
        }
    }
}
