package com.vk.superapp.browser.internal.ui.menu.action

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import numbers.NumberConverter

/**
 * A linear layout manager that never scrolls and gives each child an equal share of its inner size
 * along its orientation. Every path that creates child layout params runs spreadItemSize. Sizes
 * therefore follow the width, height, paddings and item count at the moment the params are made.
 * Orientation defaults to horizontal, and the layout is never reversed.
 */
class DefaultWidthSpreaderLayoutManager @JvmOverloads constructor(
    context: Context,
    orientation: Int = RecyclerView.HORIZONTAL
) : LinearLayoutManager(context, orientation, false) {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return super.generateDefaultLayoutParams().apply {
            spreadItemSize(this)
        }
    }

    override fun generateLayoutParams(context: Context, attrs: AttributeSet): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(context, attrs).apply {
            spreadItemSize(this)
        }
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        return super.generateLayoutParams(lp).apply {
            spreadItemSize(this)
        }
    }

    /**
     * Scrolling is off on both axes because the children are sized to fill the available space.
     */
    override fun canScrollHorizontally(): Boolean = false

    override fun canScrollVertically(): Boolean = false

    // Shares the available size between all items along the orientation axis
    fun spreadItemSize(params: RecyclerView.LayoutParams) {
        // Uses the current size and itemCount, so params created earlier are not recomputed when
        // items are added or the view is resized. Any orientation other than the two handled
        // leaves the params untouched.
        when (orientation) {
            // Example: with width 1000, paddings 40 and 4 items, each item gets 240.
            RecyclerView.HORIZONTAL -> params.width =
                NumberConverter.convert((width - paddingLeft - paddingRight).toDouble() / itemCount)
            RecyclerView.VERTICAL -> params.height =
                NumberConverter.convert((height - paddingTop - paddingBottom).toDouble() / itemCount)
        }
    }
}
