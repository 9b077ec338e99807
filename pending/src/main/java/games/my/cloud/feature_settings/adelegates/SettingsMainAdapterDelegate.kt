package games.my.cloud.feature_settings.adelegates

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import games.my.cloud.adelegate.ADItem
import games.my.cloud.adelegate.vb.DslListAdapterDelegateVB
import games.my.cloud.base.ui.theme.CloudTheme
import games.my.cloud.feature_settings.databinding.ItemSettingsMainBinding
import images.loadResourceImage
import kotlinx.coroutines.layoutInflater

/**
 * Renders PaymentBanner inside CloudTheme with no-op callbacks for the 480dp preview.
 */
@Preview(widthDp = 480, showBackground = true)
@Composable
fun SettingsBanner(){
    CloudTheme {

        PaymentBanner({}, {}, {})

    }
}
@Preview(widthDp = 480, showBackground = true)
@Composable
fun SettingsBanner_Preview(){
    CloudTheme {

        PaymentBanner({}, {}, {})

    }
}

/**
 * Only SettingsMainItem rows match; a click reports the row's id, not the whole item.
 */
fun settingsMainAdapterDelegate(
    onSettingsMainItemClicked: (id: String) -> Unit,
) = DslListAdapterDelegateVB<SettingsMainItem, ADItem, ItemSettingsMainBinding>(
    { parent -> ItemSettingsMainBinding.inflate(parent.layoutInflater(), parent, false) },
    { item -> item is SettingsMainItem },
    {
        bind {
            binding.settingIcon.loadResourceImage(item.iconRes)
            binding.settingText.setText(item.titleRes)
            // Set on every bind, so a reused view does not keep another row's checked state.
            binding.checkerView.isChecked = item.checked

            // Reassigned on each bind so the click reports the item currently bound.
            binding.root.setOnClickListener {
                onSettingsMainItemClicked(item.id)
            }
        }
    }
)
