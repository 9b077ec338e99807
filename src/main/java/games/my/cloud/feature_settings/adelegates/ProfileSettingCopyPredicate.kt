/*
 * Returns true only for ProfileSettingCopyItem instances, rejecting every other ADItem.
 */
package games.my.cloud.feature_settings.adelegates

import games.my.cloud.adelegate.ADItem

object ProfileSettingCopyPredicate : (ADItem) -> Boolean {
    override fun invoke(item: ADItem): Boolean = item is ProfileSettingCopyItem
}
