/*
 * Combines two delegates into one list adapter: plain profile setting rows, and copy rows that
 * receive the onCopyClicked callback taking an info string.
 */
package games.my.cloud.feature_settings.adapters

import adapter.delegate.DelegateAdapter
import games.my.cloud.feature_settings.adelegates.profileSettingCopyAdapterDelegate
import games.my.cloud.feature_settings.adelegates.profileSettingAdapterDelegate

class ProfileSettingsAdapter(onCopyClicked: (info: String) -> Unit) : DelegateAdapter(
    profileSettingAdapterDelegate(),
    profileSettingCopyAdapterDelegate(onCopyClicked)
)
