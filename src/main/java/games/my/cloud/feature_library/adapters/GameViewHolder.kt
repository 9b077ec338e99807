/*
 * Holds a game tile's binding along with the width and click callback used when binding it.
 */
package games.my.cloud.feature_library.adapters

import games.my.cloud.feature_library.databinding.ItemGameBinding

internal class GameViewHolder(
    val binding: ItemGameBinding,
    val itemWidth: Int,
    val onGameClicked: (gameId: Int) -> Unit,
) : GameAdapterViewHolder(binding.root)
