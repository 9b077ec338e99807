/*
 * One details row: a string resource id for the label and a literal value.
 */
package games.my.cloud.feature_settings.adelegates

import androidx.annotation.StringRes

import games.my.cloud.adelegate.ADItem

data class PaymentHistoryDetailsItem(
    @StringRes val title: Int,
    val value: String
) : ADItem
