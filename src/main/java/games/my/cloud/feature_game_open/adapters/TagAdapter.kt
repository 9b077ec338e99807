/*
 * Tag list adapter with one delegate, built from the category click callback.
 */
package games.my.cloud.feature_game_open.adapters

import adapter.delegate.DelegateAdapter

class TagAdapter(
    onCategoryClicked: (String) -> Unit
): DelegateAdapter(
    tagAdapterDelegate(onCategoryClicked)
)
