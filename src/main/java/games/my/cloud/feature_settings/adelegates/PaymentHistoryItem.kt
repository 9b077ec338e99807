/*
 * One payment entry with an id, name, time and amount, each held as a String.
 */
package games.my.cloud.feature_settings.adelegates

import games.my.cloud.adelegate.ADItem

data class PaymentHistoryItem(
    val id: String,
    val name: String,
    val time: String,
    val amount: String
) : ADItem
