package games.my.cloud.feature_library.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import games.my.cloud.feature_library.databinding.ItemCopyrightTvBinding

/**
 * Passes false for attachToParent because the RecyclerView attaches the view itself.
 */
object CopyrightTVInflater : (ViewGroup) -> ItemCopyrightTvBinding {
    override fun invoke(parent: ViewGroup): ItemCopyrightTvBinding =
        ItemCopyrightTvBinding.inflate(LayoutInflater.from(parent.context), parent, false)
}
