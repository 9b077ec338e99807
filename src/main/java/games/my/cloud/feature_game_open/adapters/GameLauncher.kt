/*
 * List item for one launcher; icon is a drawable resource id and buyLink may be null.
 */
package games.my.cloud.feature_game_open.adapters

import androidx.annotation.DrawableRes
import games.my.cloud.adelegate.ADItem

data class GameLauncher(
        val id: Int,
        val slug: String,
        val name: String,
        @DrawableRes val icon: Int,
        val buyLink: String?
): ADItem
