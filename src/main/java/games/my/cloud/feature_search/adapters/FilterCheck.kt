/*
 * Describes one filter option: its id, group type, label, and a checked flag the adapter changes
 * on click.
 */
package games.my.cloud.feature_search.adapters

import games.my.cloud.adelegate.ADItem

data class FilterCheck(
    val id: String,
    val type: FilterCheckType,
    val title: String,
    var isChecked: Boolean = false,
): ADItem {
    override fun isSameItem(other: ADItem): Boolean {
        return false
    }
}
