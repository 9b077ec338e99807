/*
 * Defines a list entry that stands for a whole game category and its title, alongside the games
 * themselves.
 */
package games.my.cloud.feature_library.adapters

import games.my.cloud.adelegate.ADItem
import games.my.cloud.base.commonmodels.GameCategoryType

data class GoToAllViewItem(
    val category: GameCategoryType,
    val title: String
) : GameInterface() {

    /**
     * Matches on title alone, so two entries with the same title but different categories count as
     * the same item.
     */
    override fun isSameItem(other: ADItem): Boolean =
        other is GoToAllViewItem && title == other.title
}
