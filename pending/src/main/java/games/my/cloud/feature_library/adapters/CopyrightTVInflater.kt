package games.my.cloud.feature_library.adapters

import android.view.ViewGroup
import games.my.cloud.feature_library.databinding.ItemCopyrightTvBinding
import kotlinx.coroutines.getLayoutInflater

/**
 * Passes false for attachToParent because the RecyclerView attaches the view itself.
 */
object CopyrightTVInflater : (ViewGroup) -> ItemCopyrightTvBinding {
    override fun invoke(parent: ViewGroup): ItemCopyrightTvBinding =
        ItemCopyrightTvBinding.inflate(parent.getLayoutInflater(), parent, false)
}
