/*
 * Returns true only for SessionsHistoryItem, rejecting every other ADItem.
 */
package games.my.cloud.feature_settings.adelegates

import games.my.cloud.adelegate.ADItem

object SessionsHistoryPredicate : (ADItem) -> Boolean {
    override fun invoke(item: ADItem): Boolean = item is SessionsHistoryItem
}
