package games.my.cloud.feature_settings.adapters

import adapter.delegate.DelegateAdapter
import games.my.cloud.feature_settings.adelegates.createProfileSettingCopyDelegate
import games.my.cloud.feature_settings.adelegates.profileSettingAdapterDelegate

/**
 * Two delegates are registered, and onCopyClicked goes only to the copy delegate.
 */
class ProfileSettingsAdapter(onCopyClicked: (info: String) -> Unit) : DelegateAdapter(
    profileSettingAdapterDelegate(),
    createProfileSettingCopyDelegate(onCopyClicked)
)
