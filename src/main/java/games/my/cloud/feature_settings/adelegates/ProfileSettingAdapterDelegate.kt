/*
 * Assembles a DslListAdapterDelegateVB from a new inflater, an item matcher and a new
 * configurator, with no callbacks.
 */
package games.my.cloud.feature_settings.adelegates

import games.my.cloud.adelegate.vb.DslListAdapterDelegateVB

fun profileSettingAdapterDelegate() = DslListAdapterDelegateVB(
    ProfileSettingInflater(),
    ProfileSettingItemMatcher,
    ProfileSettingConfigurator(),
)
