package com.vk.lists.decoration

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Orders a list's child views by their adapter position.
 */
class PositionComparator : Comparator<View> {
    override fun compare(a: View, b: View): Int =
        position(a).compareTo(position(b))

    private fun position(view: View): Int = (view.layoutParams as RecyclerView.LayoutParams).absoluteAdapterPosition
}
