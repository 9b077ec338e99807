/*
 * Matches a list item to the header row type and is true only for PaymentHistoryHeaderItem
 * instances.
 */
package games.my.cloud.feature_settings.adelegates

import games.my.cloud.adelegate.ADItem

object PaymentHistoryHeaderPredicate : (ADItem) -> Boolean {
    override fun invoke(item: ADItem): Boolean {
        return item is PaymentHistoryHeaderItem
    }
}
