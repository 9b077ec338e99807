/*
 * Data for one payment card entry: an id, a name and a drawable resource id for its icon.
 */
package games.my.cloud.feature_settings.adelegates

import androidx.annotation.DrawableRes

import games.my.cloud.adelegate.ADItem

data class PaymentHistoryCardItem(
    val id: String,
    val name: String,
    @DrawableRes val icon: Int
) : ADItem
