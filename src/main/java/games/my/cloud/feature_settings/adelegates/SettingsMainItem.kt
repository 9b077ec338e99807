/*
 * Holds one main settings row as a data class, so two rows are equal only when all five fields
 * match; checked and showDiscount default to false.
 */
package games.my.cloud.feature_settings.adelegates

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import games.my.cloud.adelegate.ADItem

data class SettingsMainItem(
    val id: String,
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
    val checked: Boolean = false,
    val showDiscount: Boolean = false,
): ADItem
