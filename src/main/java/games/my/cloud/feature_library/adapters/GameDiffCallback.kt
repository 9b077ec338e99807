/*
 * Tells DiffUtil that two entries are the same item when isSameItem says so, and that their
 * contents are unchanged only when they are equal.
 */
package games.my.cloud.feature_library.adapters

import androidx.recyclerview.widget.DiffUtil

internal class GameDiffCallback : DiffUtil.ItemCallback<GameInterface>() {
    override fun areItemsTheSame(oldItem: GameInterface, newItem: GameInterface): Boolean =
        oldItem.isSameItem(newItem)

    override fun areContentsTheSame(oldItem: GameInterface, newItem: GameInterface): Boolean =
        oldItem == newItem
}
