/*
 * For each adapter item it receives, installs a ProfileSettingCopyBinder as onBind, giving every
 * row the same onCopyClicked callback.
 */
package games.my.cloud.feature_settings.adelegates

import games.my.cloud.feature_settings.databinding.ItemProfileSettingCopyBinding

import binding.AdapterItem

class ProfileSettingCopyInitializer(
    private val onCopyClicked: (String) -> Unit
): (AdapterItem<ProfileSettingCopyItem, ItemProfileSettingCopyBinding>) -> Unit {

    override fun invoke(adapter: AdapterItem<ProfileSettingCopyItem, ItemProfileSettingCopyBinding>) {
        adapter.onBind = ProfileSettingCopyBinder(adapter, onCopyClicked)
    }
}
