package games.my.cloud.feature_game_open.adapters

import games.my.cloud.adelegate.vb.DslListAdapterDelegateVB
import games.my.cloud.feature_game_open.databinding.ItemTagBinding

/** The genre tag row: inflated by [TagBindingFactory], matched by [TagItemFilter], bound by [TagDelegateBinder]. */
internal fun tagAdapterDelegate(onCategoryClicked: (String) -> Unit) =
    DslListAdapterDelegateVB<Tag, ItemTagBinding>(TagBindingFactory, TagItemFilter, TagDelegateBinder(onCategoryClicked))
