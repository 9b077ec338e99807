/*
 * Accepts an item only when it is the no-card marker singleton.
 */
package games.my.cloud.feature_settings.adelegates

import games.my.cloud.adelegate.ADItem

internal object PaymentHistoryNoCardItemMatcher : (ADItem) -> Boolean {
    override fun invoke(item: ADItem): Boolean {
        return item is PaymentHistoryNoCardItem
    }
}
