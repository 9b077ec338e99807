package games.my.cloud.feature_game_open.adapters

import android.view.ViewGroup
import games.my.cloud.feature_game_open.databinding.ItemTagBinding
import kotlinx.coroutines.E_2

internal object TagBindingFactory : (ViewGroup) -> ItemTagBinding {
    override fun invoke(parent: ViewGroup): ItemTagBinding {
        // Parent supplies layout params, but the row is not attached; the caller attaches it.
        return ItemTagBinding.inflate(E_2.i(parent), parent, false)
    }
}
