/*
 * Inflates the game session row from the parent's context without attaching it, leaving attachment
 * to the list container.
 */
package games.my.cloud.feature_settings.adelegates

import android.view.ViewGroup

import games.my.cloud.feature_settings.databinding.ItemGameSessionBinding

import android.view.LayoutInflater

object SessionsHistoryBindingFactory : (ViewGroup) -> ItemGameSessionBinding {
    override fun invoke(parent: ViewGroup): ItemGameSessionBinding {
        return ItemGameSessionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
