/*
 * Tells RecyclerView's DiffUtil how two snapshots of action menu items differ. Row identity is
 * judged by getItemId and row contents by each item's equals, so a changed header is redrawn in
 * place, while other-action rows are matched by their ids.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import androidx.recyclerview.widget.DiffUtil

internal class ActionMenuDiffCallback(
    private val oldList: List<ActionMenuItem>,
    private val newArray: List<ActionMenuItem>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newArray.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Positions one past both ends, such as 3 and 5 for sizes 3 and 5, count as equal without
        // any indexing.
        return if (oldItemPosition == oldList.size && newItemPosition == newArray.size) {
            true
        } else {
            oldList[oldItemPosition] == newArray[newItemPosition]
        }
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return if (oldItemPosition == oldList.size && newItemPosition == newArray.size) {
            true
        } else {
            oldList[oldItemPosition].getItemId() == newArray[newItemPosition].getItemId()
        }
    }
}
