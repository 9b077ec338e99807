/*
 * Marks a filter type entry, by its title, as an ADItem list item.
 */
package games.my.cloud.feature_search.adapters

import games.my.cloud.adelegate.ADItem

data class FilterType(val title: String): ADItem
