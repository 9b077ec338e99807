/*
 * Game tile for grid adapters; isSameItem compares ids only, so an item with changed content is
 * still the same item.
 */
package games.my.cloud.base.common_adapters

import games.my.cloud.adelegate.ADItem

data class GameGridded(
    val id: Int,
    val title: String,
    val imageUrl: String,
    val maintenance: Boolean
) : ADItem {
    override fun isSameItem(other: ADItem): Boolean = other is GameGridded && other.id == id
}
