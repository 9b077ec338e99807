package games.my.cloud.feature_library.adapters

import games.my.cloud.adelegate.ADItem

object CopyrightTVItemPredicate : (ADItem) -> Boolean {
    override fun invoke(item: ADItem): Boolean = item is CopyrightTVViewItem
}
