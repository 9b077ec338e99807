/*
 * Creates an ItemTagBinding for a given parent by inflating the layout with the parent's context.
 */
package games.my.cloud.feature_game_open.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import games.my.cloud.feature_game_open.databinding.ItemTagBinding

internal object TagBindingFactory : (ViewGroup) -> ItemTagBinding {
    override fun invoke(parent: ViewGroup): ItemTagBinding {
        // Passing false applies the parent's layout params without attaching the view to it.
        return ItemTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
