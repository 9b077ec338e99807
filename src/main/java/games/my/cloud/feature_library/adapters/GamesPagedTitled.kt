/*
 * Holds one titled category row for the adapter list: its category, heading and a paging stream of
 * games.
 */
package games.my.cloud.feature_library.adapters

import androidx.paging.PagingData
import games.my.cloud.adelegate.ADItem
import games.my.cloud.base.commonmodels.GameCategoryType

data class GamesPagedTitled(
    val category: GameCategoryType,
    val title: String,
    val pagedData: PagingData<GameInterface>,
    var initPosition: Int = 0
) : ADItem
