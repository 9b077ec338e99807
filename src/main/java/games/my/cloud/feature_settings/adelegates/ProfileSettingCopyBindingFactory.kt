/*
 * Inflates the copy-setting row from the parent's context; attachToParent is false, so the
 * container attaches the view itself while parent still supplies layout params.
 */
package games.my.cloud.feature_settings.adelegates

import android.view.ViewGroup

import games.my.cloud.feature_settings.databinding.ItemProfileSettingCopyBinding

import android.view.LayoutInflater

object ProfileSettingCopyBindingFactory : (ViewGroup) -> ItemProfileSettingCopyBinding {
    override fun invoke(parent: ViewGroup): ItemProfileSettingCopyBinding {
        return ItemProfileSettingCopyBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }
}
