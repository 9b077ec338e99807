/*
 * Accepts an item only when it is a ProfileSettingItem, whatever its contents.
 */
package games.my.cloud.feature_settings.adelegates

import games.my.cloud.adelegate.ADItem

internal object ProfileSettingItemMatcher : (ADItem) -> Boolean {
    override fun invoke(item: ADItem): Boolean {
        return item is ProfileSettingItem
    }
}
