/*
 * Builds the delegate for main settings rows: it inflates ItemSettingsMainBinding, accepts only
 * SettingsMainItem, and on bind shows the icon, title and check state and forwards the item id
 * when the row is tapped.
 */
package games.my.cloud.feature_settings.adelegates

import android.view.LayoutInflater
import games.my.cloud.adelegate.vb.DslListAdapterDelegateVB
import games.my.cloud.feature_settings.databinding.ItemSettingsMainBinding
import app.support.loadResourceImage

fun settingsMainAdapterDelegate(
    onSettingsMainItemClicked: (id: String) -> Unit,
) = DslListAdapterDelegateVB<SettingsMainItem, ItemSettingsMainBinding>(
    { parent -> ItemSettingsMainBinding.inflate(LayoutInflater.from(parent.context), parent, false) },
    { item -> item is SettingsMainItem },
    {
        bind {
            binding.settingIcon.loadResourceImage(item.iconRes)
            binding.settingText.setText(item.titleRes)
            binding.checkerView.isChecked = item.checked

            // The listener is set again on every bind, so a reused row reports the id of the item
            // it currently shows.
            binding.root.setOnClickListener {
                onSettingsMainItemClicked(item.id)
            }
        }
    }
)
