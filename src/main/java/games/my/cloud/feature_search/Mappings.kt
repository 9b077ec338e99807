/*
 * Converts a repository game to a grid item, using name as title and image as imageUrl.
 */
package games.my.cloud.feature_search

import games.my.cloud.base.common_adapters.GameGridded
import games.my.cloud.repositories.games.RepoGame

fun RepoGame.toGriddedViewItem() = GameGridded(
    id = id,
    title = name,
    imageUrl = image,
    maintenance = maintenance,
)
