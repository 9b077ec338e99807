/*
 * One header row holding a literal header string, not a resource id.
 */
package games.my.cloud.feature_settings.adelegates

import games.my.cloud.adelegate.ADItem

data class PaymentHistoryHeaderItem(
    val header: String
) : ADItem
