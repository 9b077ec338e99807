/*
 * Holds a game row's data; isSameItem matches rows by id alone, so a changed title or maintenance
 * flag still counts as the same row.
 */
package games.my.cloud.feature_library.adapters

import games.my.cloud.adelegate.ADItem

data class Game(
    val id: Int,
    val title: String,
    val imageUrl: String,
    val maintenance: Boolean
) : GameInterface() {
    override fun isSameItem(other: ADItem): Boolean = other is Game && other.id == id
}
