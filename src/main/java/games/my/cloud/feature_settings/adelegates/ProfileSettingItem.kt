/*
 * Same fields as ProfileSettingCopyItem but a separate ADItem type, so ProfileSettingCopyPredicate
 * rejects it.
 */
package games.my.cloud.feature_settings.adelegates

import games.my.cloud.adelegate.ADItem

data class ProfileSettingItem(
    val title: Int,
    val value: String
) : ADItem
