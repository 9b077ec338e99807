/*
 * View holder for a go-to-all row; its optional category callback is what GoToAllClickListener
 * invokes on click.
 */
package games.my.cloud.feature_library.adapters

import games.my.cloud.base.commonmodels.GameCategoryType
import games.my.cloud.feature_library.databinding.ItemGoToCategoryBinding

class GoToAllViewHolder(
    val binding: ItemGoToCategoryBinding,
    val onCategoryAllClick: ((category: GameCategoryType) -> Unit)?
) : GameAdapterViewHolder(binding.root)
