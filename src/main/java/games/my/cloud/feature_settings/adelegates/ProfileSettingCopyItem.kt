/*
 * Row data: title is a string resource id, value is the copied text.
 */
package games.my.cloud.feature_settings.adelegates

import games.my.cloud.adelegate.ADItem

data class ProfileSettingCopyItem(
    val title: Int,
    val value: String
) : ADItem
