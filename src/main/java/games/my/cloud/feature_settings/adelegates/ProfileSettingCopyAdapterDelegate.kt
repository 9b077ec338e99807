package games.my.cloud.feature_settings.adelegates

import games.my.cloud.adelegate.vb.DslListAdapterDelegateVB

/**
 * Copyable profile rows: each bind sets the texts and a click listener that passes the value bound
 * then.
 */
fun profileSettingCopyAdapterDelegate(onCopyClicked: (String) -> Unit) = DslListAdapterDelegateVB(
    ProfileSettingCopyBindingFactory,
    ProfileSettingCopyPredicate,
    ProfileSettingCopyInitializer(onCopyClicked)
)
