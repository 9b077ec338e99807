/*
 * List item that carries a single genre string for tag lists.
 */
package games.my.cloud.feature_game_open.adapters

import games.my.cloud.adelegate.ADItem

data class Tag(
    val genre: String
): ADItem
