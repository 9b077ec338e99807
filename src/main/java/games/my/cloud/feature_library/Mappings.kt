/*
 * Converts repository and user-state values into the color, drawable and string resource ids and
 * view items the game library screen shows, and turns a flow of paged games into one paging
 * snapshot of view items. The resource mappers stand alone, while toViewPagingData depends on
 * toViewItem. On large screens it appends a footer game with id -1, which toViewItem turns into a
 * "go to all" item instead of a regular game.
 */
package games.my.cloud.feature_library

import android.content.res.Resources
import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.cachedIn
import androidx.paging.insertFooterItem
import androidx.paging.map
import app.broadcast.RepoBroadcast
import games.my.cloud.base.common_adapters.GameGridded
import games.my.cloud.base.commonmodels.GameCategoryType
import games.my.cloud.feature_library.adapters.BroadcastViewItem
import games.my.cloud.feature_library.adapters.Game
import games.my.cloud.feature_library.adapters.GameInterface
import games.my.cloud.feature_library.adapters.GoToAllViewItem
import games.my.cloud.repositories.games.RepoGame
import games.my.cloud.userrepository.user.LostFrameQuality
import games.my.cloud.userrepository.user.ServerLoad
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Both bounds are inclusive: a ping of 30 is green, 31 to 70 is yellow, and 71 or more is red. A
 * missing ping is black.
 */
fun Int?.pingToPingColor(): Int = when {
    this == null -> R.color.black
    this <= 30 -> R.color.green
    this <= 70 -> R.color.yellow
    else -> R.color.red
}

fun RepoBroadcast.toBroadcastViewItem(): BroadcastViewItem =
    BroadcastViewItem(message = message)

fun RepoGame.toGriddedViewItem(): GameGridded =
    GameGridded(id, name, image, maintenance)

/**
 * Null, or any value other than the three listed, falls through to the unknown-quality icon.
 */
fun LostFrameQuality?.toQualityIcon(): Int = when (this) {
    LostFrameQuality.GOOD -> R.drawable.ic_quality_high
    LostFrameQuality.MEDIUM -> R.drawable.ic_quality_medium
    LostFrameQuality.BAD -> R.drawable.ic_quality_low
    else -> R.drawable.ic_quality_unknown
}

/**
 * Mirrors toQualityIcon, so null or an unlisted value gives the undefined-quality text.
 */
fun LostFrameQuality?.toQualityText(): Int = when (this) {
    LostFrameQuality.BAD -> R.string.catalog_network_quality_bad
    LostFrameQuality.MEDIUM -> R.string.catalog_network_quality_medium
    LostFrameQuality.GOOD -> R.string.catalog_network_quality_good
    else -> R.string.catalog_network_quality_undefined
}

/**
 * The when has no else branch, so it must cover every ServerLoad value. A new constant therefore
 * needs a branch here and in toServerLoadText.
 */
fun ServerLoad.toServerLoadIcon(): Int = when (this) {
    ServerLoad.LOW -> R.drawable.server_load_low
    ServerLoad.MEDIUM -> R.drawable.server_load_medium
    ServerLoad.HIGH -> R.drawable.server_load_high
    ServerLoad.LOADING -> R.drawable.server_load_loading
    ServerLoad.UNDEFINED -> R.drawable.server_load_undefined
}

fun ServerLoad.toServerLoadText(): Int = when (this) {
    ServerLoad.LOW -> R.string.shop_server_load_low
    ServerLoad.MEDIUM -> R.string.shop_server_load_medium
    ServerLoad.HIGH -> R.string.shop_server_load_high
    ServerLoad.LOADING -> R.string.shop_server_load_loading
    ServerLoad.UNDEFINED -> R.string.shop_server_load_undefined
}

/**
 * Genre names must match exactly and in lower case, so an unrecognized genre gets an empty title
 * rather than an exception.
 */
fun GameCategoryType.toTitle(resources: Resources): String = when (this) {
    is GameCategoryType.Genre -> when (name) {
        "action" -> resources.getString(R.string.genre_action)
        "adventure" -> resources.getString(R.string.genre_adv)
        "fight" -> resources.getString(R.string.genre_fight)
        "indie" -> resources.getString(R.string.genre_indie)
        "mmo" -> resources.getString(R.string.genre_mmo)
        "moba" -> resources.getString(R.string.genre_moba)
        "quest" -> resources.getString(R.string.genre_quest)
        "racing" -> resources.getString(R.string.genre_racing)
        "rpg" -> resources.getString(R.string.genre_rpg)
        "shooter" -> resources.getString(R.string.genre_shooter)
        "simulator" -> resources.getString(R.string.genre_sim)
        "strategy" -> resources.getString(R.string.genre_strategy)
        else -> ""
    }
    is GameCategoryType.New -> resources.getString(R.string.library_category_new)
    is GameCategoryType.Recent -> resources.getString(R.string.library_category_recent)
    is GameCategoryType.Recommends -> resources.getString(R.string.library_category_recommends)
}

fun RepoGame.toViewItem(category: GameCategoryType): GameInterface {

    // An id of -1 marks the footer placeholder built in toViewPagingData; its name field carries
    // the title passed as nothingFoundTitle.
    return if (id == -1) {
        GoToAllViewItem(category, name)

    } else {
        Game(
            id = id,
            title = name,
            imageUrl = image,
            maintenance = maintenance
        )
    }
}

/**
 * Suspends until the cached flow emits its first PagingData and returns only that snapshot, with
 * each item mapped through toViewItem. Later emissions from the flow are not seen by the caller.
 */
suspend fun Flow<PagingData<RepoGame>>.toViewPagingData(
    viewModelScope: CoroutineScope,
    res: Resources,
    category: GameCategoryType,
    nothingFoundTitle: String
): PagingData<GameInterface> {
    // The screen-size flag is read again for every emitted PagingData. FULLY_COMPLETE adds the
    // footer only once paging has reached its end.
    return map { p ->
        // Appends a placeholder item (gameId -1) that becomes the "go to all" view item
        if (res.getBoolean(R.bool.is_large_screen)) p.insertFooterItem(
            TerminalSeparatorType.FULLY_COMPLETE,
            RepoGame(-1, nothingFoundTitle, "", "", false)
        )
        else p
    }
        .cachedIn(viewModelScope)
        .first()
        .map { it.toViewItem(category) }
}
