/*
 * Builds the bind step for a profile setting row. Each bind passes the item's title to setText on
 * the title view and puts the item's value into the value view as text.
 */
package games.my.cloud.feature_settings.adelegates

import binding.AdapterItem
import games.my.cloud.feature_settings.databinding.ItemProfileSettingBinding

@Suppress("FunctionName")
internal fun ProfileSettingConfigurator(): (AdapterItem<ProfileSettingItem, ItemProfileSettingBinding>) -> Unit {
    return { adapterDelegate ->
        adapterDelegate.onBind = {
            adapterDelegate.binding.title.setText(adapterDelegate.item.title)
            adapterDelegate.binding.value.text = adapterDelegate.item.value
        }
    }
}
