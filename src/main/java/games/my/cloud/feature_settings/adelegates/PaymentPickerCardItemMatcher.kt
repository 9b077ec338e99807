/*
 * Accepts an item only when it is a PaymentPickerCardItem, whatever its field values.
 */
package games.my.cloud.feature_settings.adelegates

import games.my.cloud.adelegate.ADItem

internal object PaymentPickerCardItemMatcher : (ADItem) -> Boolean {
    override fun invoke(item: ADItem): Boolean {
        return item is PaymentPickerCardItem
    }
}
