/*
 * Matches a list item to the details row type and is true only for PaymentHistoryDetailsItem
 * instances.
 */
package games.my.cloud.feature_settings.adelegates

import games.my.cloud.adelegate.ADItem

object PaymentHistoryDetailsPredicate : (ADItem) -> Boolean {
    override fun invoke(item: ADItem): Boolean {
        return item is PaymentHistoryDetailsItem
    }
}
