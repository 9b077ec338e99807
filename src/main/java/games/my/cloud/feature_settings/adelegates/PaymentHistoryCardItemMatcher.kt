/*
 * Accepts an ADItem only when it is a PaymentHistoryCardItem or a subclass of it.
 */
package games.my.cloud.feature_settings.adelegates

import games.my.cloud.adelegate.ADItem

object PaymentHistoryCardItemMatcher : (ADItem) -> Boolean {

    override fun invoke(item: ADItem): Boolean {
        return item is PaymentHistoryCardItem
    }
}
