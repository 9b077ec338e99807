/*
 * Carries a broadcast's message and whether it is custom, which defaults to false.
 */
package games.my.cloud.feature_library.adapters

import games.my.cloud.adelegate.ADItem

data class BroadcastViewItem(
    val message: String,
    val isCustomMessage: Boolean = false,
) : ADItem
