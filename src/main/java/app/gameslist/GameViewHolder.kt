/*
 * Holds a tile's binding and the click callback that GameGridAdapter calls with the game id.
 */
package app.gameslist

import androidx.recyclerview.widget.RecyclerView
import games.my.cloud.base.databinding.ItemGameGriddedBinding

class GameViewHolder(
    val binding: ItemGameGriddedBinding,
    val onGameClicked: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root)
