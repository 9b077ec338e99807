/*
 * Binds a copyable profile setting row: it fills the title and value texts and wires a container
 * click that hands the item's value to onCopyClicked.
 */
package games.my.cloud.feature_settings.adelegates

import games.my.cloud.feature_settings.databinding.ItemProfileSettingCopyBinding

import binding.AdapterItem

class ProfileSettingCopyBinder(
    private val adapter: AdapterItem<ProfileSettingCopyItem, ItemProfileSettingCopyBinding>,
    private val onCopyClicked: (String) -> Unit
) : () -> Unit {

    override fun invoke() {
        // title is an Int passed to setText, so it is read as a string resource id, while value is
        // literal text.
        adapter.binding.title.setText(adapter.item.title)
        adapter.binding.value.setText(adapter.item.value)
        adapter.binding.container.setOnClickListener {
            onCopyClicked.invoke(adapter.item.value)
        }
    }
}
