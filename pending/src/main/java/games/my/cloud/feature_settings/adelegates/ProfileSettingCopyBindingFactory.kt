package games.my.cloud.feature_settings.adelegates

import android.view.ViewGroup

import games.my.cloud.feature_settings.databinding.ItemProfileSettingCopyBinding

import kotlinx.coroutines.E_2

object ProfileSettingCopyBindingFactory : (ViewGroup) -> ItemProfileSettingCopyBinding {
    override fun invoke(parent: ViewGroup): ItemProfileSettingCopyBinding {
        // attachToRoot is false, so parent only supplies layout params and the list attaches the
        // row itself.
        return ItemProfileSettingCopyBinding.inflate(
            E_2.i(parent),
            parent,
            false
        )
    }
}
