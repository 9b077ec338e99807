/*
 * Wraps one settings-main delegate in a list adapter, handing it the click callback that takes an
 * id.
 */
package games.my.cloud.feature_settings.adapters

import adapter.delegate.DelegateAdapter
import games.my.cloud.feature_settings.adelegates.settingsMainAdapterDelegate

class SettingsMainAdapter(onSettingsMainItemClicked: (id: String) -> Unit) : DelegateAdapter(
    settingsMainAdapterDelegate(onSettingsMainItemClicked)
)
