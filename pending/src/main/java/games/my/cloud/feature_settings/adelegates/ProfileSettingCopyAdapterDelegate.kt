package games.my.cloud.feature_settings.adelegates

import games.my.cloud.adelegate.vb.DslListAdapterDelegateVB

/**
 * The listener is attached once per view holder and reads item only when clicked, so it passes
 * whichever setting is bound then.
 */
fun profileSettingCopyAdapterDelegate(onCopyClicked: (profileSetting: ProfileSettings.ProfileSetting) -> Unit) = DslListAdapterDelegateVB<
        ProfileSettingItem<ProfileSettings.ProfileSetting>,
        ProfileSettingItem<*>,
        ItemProfileSettingCopyBinding>(
    isForViewType = { item, _, _ -> item is ProfileSettingItem<*> },
    viewBinding = ViewBindingCreator { layoutInflater, parent, _ ->
        ItemProfileSettingCopyBinding.inflate(layoutInflater, parent, false)
    },
    block = {
        binding.root.setOnClickListener { onCopyClicked(item.setting) }
    }
)
