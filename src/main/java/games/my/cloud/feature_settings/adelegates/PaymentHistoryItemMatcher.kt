/*
 * A type check that picks out PaymentHistoryItem entries, including subclasses, from ADItem
 * values.
 */
package games.my.cloud.feature_settings.adelegates

import games.my.cloud.adelegate.ADItem

object PaymentHistoryItemMatcher : (ADItem) -> Boolean {

    override fun invoke(item: ADItem): Boolean {
        return item is PaymentHistoryItem
    }
}
