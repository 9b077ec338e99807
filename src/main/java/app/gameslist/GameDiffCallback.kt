/*
 * Lets the paging adapter match game tiles by id and rebind one only when equals reports a changed
 * item.
 */
package app.gameslist

import androidx.recyclerview.widget.DiffUtil
import games.my.cloud.base.common_adapters.GameGridded

class GameDiffCallback : DiffUtil.ItemCallback<GameGridded>() {
    override fun areItemsTheSame(oldItem: GameGridded, newItem: GameGridded): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: GameGridded, newItem: GameGridded): Boolean {
        return oldItem == newItem
    }
}
