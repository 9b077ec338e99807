/*
 * Adds a paged row of game cards to a lazy list, one item for each game loaded so far, with every
 * item drawn by one shared GamesRowItem.
 */
package games.my.cloud.feature_library

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.paging.compose.LazyPagingItems
import games.my.cloud.repositories.games.RepoGame

private class GamesRowItem(
    private val gamesList: LazyPagingItems<RepoGame>,
    private val libConfig: LibraryFragment.LibraryConfig,
    private val firstCellRequester: FocusRequester?,
    private val lastFocused: MutableState<Int>
)
{

    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") itemScope: LazyItemScope, index: Int) {
        // The config is remembered once per item, so it and its callback, which records the
        // focused index in lastFocused, keep their identity across recompositions. Only index 0
        // receives the first-cell requester.
        val gameConfig = remember { LibraryFragment.GameConfig(libConfig, firstCellRequester.takeIf { index == 0 }, index) { lastFocused.value = it } }
        // Reading through LazyPagingItems also tells paging which index is on screen, which lets
        // it load further pages.
        val game = gamesList[index]!!
        // The key ties the card's remembered state to the game id.
        key(game.id) {
            GameCardCompose.GameCard(game, gameConfig, null)
        }
    }
}

/**
 * One card per game loaded so far in the row; the first card takes [firstCellRequester].
 */
internal fun LazyListScope.gamesRow(
    gamesList: LazyPagingItems<RepoGame>,
    libConfig: LibraryFragment.LibraryConfig,
    firstCellRequester: FocusRequester?,
    lastFocused: MutableState<Int>,
) {
    val item = GamesRowItem(gamesList, libConfig, firstCellRequester, lastFocused)
    items(gamesList.itemCount) { index -> item(this, index) }
}
