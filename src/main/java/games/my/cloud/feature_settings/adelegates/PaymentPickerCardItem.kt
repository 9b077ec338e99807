/*
 * Holds the state of one card row. Its id is what both click callbacks receive.
 */
package games.my.cloud.feature_settings.adelegates

import games.my.cloud.adelegate.ADItem

data class PaymentPickerCardItem(
    val id: String,
    val name: String,
    val isActive: Boolean,
    val isRemovable: Boolean,
    val icon: Int
) : ADItem
