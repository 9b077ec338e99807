/*
 * Renders one library category as a header with a horizontally scrolling row of paged game cards,
 * and draws nothing while the paging source has no items. The row's position is stored as the
 * index of the first visible card that starts at or after the viewport start, and it is restored
 * after recreation. One effect copies the current index into the saved value. The other waits
 * until enough pages are loaded to hold the saved index, then scrolls there once and opens the
 * gate for the first effect. The build's TV flag picks one of two row variants, and both share the
 * same state, padding, spacing and focus-entry rule.
 */
package games.my.cloud.feature_library

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.collectAsLazyPagingItems
import games.my.cloud.base.BuildConfig
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.compose.LazyRowWithSnap

/**
 * Holds no state of its own; callers use it as a function, GamesCategory(category, libConfig,
 * modifier), through the companion's invoke operator.
 */
class GamesCategory {

    companion object {

        @OptIn(ExperimentalComposeUiApi::class)
        @Composable
        operator fun invoke(
            category: LibraryViewModel.Category,
            libConfig: LibraryFragment.LibraryConfig,
            modifier: Modifier,
        ) {

            // One list state is shared by whichever row variant is shown and by both
            // scroll-restore effects.
            val state = rememberLazyListState()
            val gamesList = category.gamesFlow.collectAsLazyPagingItems()

            // First visible game, kept across recreation so the row scroll can be restored
            val savedFirstVisible = rememberSaveable { mutableIntStateOf(0) }
            // Recomputed whenever the layout changes, and skips a card already partly scrolled
            // past the start. If card 3 sits at offset -40 and card 4 at offset 120, the result is
            // 4. With no visible cards it is 0.
            val currentSessionFirstVisible = remember {
                derivedStateOf {
                    state.layoutInfo.visibleItemsInfo.firstOrNull { it.offset >= 0 }?.index ?: 0
                }
            }
            // This flag is not saveable, so after recreation it starts false. That keeps the fresh
            // layout's index 0 from overwriting the saved index before the restore scroll has run.
            val scrollRestored = remember { mutableStateOf(false) }
            LaunchedEffect(currentSessionFirstVisible.value, scrollRestored.value) {
                // Written each time the first visible game changes once the saved position has
                // been restored, so the saved index follows the current scroll.
                if (scrollRestored.value) {
                    savedFirstVisible.intValue = currentSessionFirstVisible.value
                }
            }
            // Re-runs whenever the loaded count changes. With a saved index of 25 and 20 items
            // loaded, 25 > 19, so index 27 is read and any exception from that read is ignored.
            // Once the count reaches 40, the else branch scrolls to 25 and sets the flag.
            LaunchedEffect(gamesList.itemCount) {
                if (savedFirstVisible.intValue > gamesList.itemCount - 1) {
                    // Requesting an item past the loaded ones makes paging load further pages
                    try {
                        gamesList[savedFirstVisible.intValue + 2]
                    } catch (e: Throwable) {
                    }
                } else if (!scrollRestored.value) {
                    // This branch runs only when the saved index is below itemCount. The empty
                    // case, where the saved index 0 is greater than -1, always takes the first
                    // branch, so the clamp here leaves the index unchanged.
                    state.scrollToItem(
                        savedFirstVisible.intValue.coerceIn(0, (gamesList.itemCount - 1).coerceAtLeast(0))
                    )
                    scrollRestored.value = true
                }
            }

            // Nothing is drawn while empty, the header included, so an empty category takes no
            // space.
            if (gamesList.itemCount > 0) {
                Column(modifier = Modifier
                    .fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The header row is focusable and clickable only when the all-click listener
                    // exists. A click passes this category's type to the listener.
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .focusable(enabled = libConfig.onCategoryAllClickListener != null)
                        .clickable(enabled = libConfig.onCategoryAllClickListener != null) {
                            libConfig.onCategoryAllClickListener?.invoke(category.categoryType)
                        }
                        .padding(horizontal = libConfig.gameListContentHorizontalPadding),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically) {
                        Text(text = category.title,
                            color = MaterialTheme.colors.onBackground,
                            fontSize = 22.sp,
                            lineHeight = 28.sp,
                            style = MaterialTheme.typography.body1
                        )
                        // This label is only a visual cue; the click target is the whole header
                        // row whether or not the label is shown.
                        if (libConfig.showAllButton) {
                            Text(
                                text = "Все",
                                color = CloudColors.Secondary,
                                fontSize = 16.sp,
                                lineHeight = 22.sp,
                                fontWeight = FontWeight.Normal,
                            )
                        }
                    }

                    // Both values are kept across recompositions and passed into gamesRow. The
                    // enter rule below returns firstCellRequester only while lastFocused holds 0.
                    val firstCellRequester = remember { FocusRequester() }
                    val lastFocused = remember { mutableStateOf(0) }
                    // Non-TV builds use the snapping row with positional arguments: card spacing,
                    // content padding, state, then modifier. TV builds use a plain LazyRow with
                    // the same values.
                    if (!BuildConfig.IS_TV) {
                        LazyRowWithSnap(
                            libConfig.gameListCardsSpace,
                            PaddingValues(horizontal = libConfig.gameListContentHorizontalPadding),
                            state,
                            Modifier
                                .focusGroup()
                                .focusProperties {
                                    // Coming down into a row scrolled to its start focuses the first card
                                    enter = {
                                        if (it == FocusDirection.Down
                                            && state.firstVisibleItemIndex == 0
                                            && state.firstVisibleItemScrollOffset == 0
                                            && lastFocused.value == 0
                                        ) {
                                            // This applies only when moving down into a row that
                                            // is at offset 0 of item 0 and whose lastFocused is 0.
                                            firstCellRequester
                                        } else {
                                            // For any other direction or scroll position, the
                                            // default focus search chooses the entered card.
                                            FocusRequester.Default
                                        }
                                    }
                                }
                                .onFocusChanged {
                                    if (it.isFocused) {
                                        // The config callback fires on each focus change that
                                        // reports isFocused, and is skipped when onGetFocus is
                                        // null.
                                        libConfig.onGetFocus?.invoke()
                                    }
                                },
                        ) {
                            gamesRow(gamesList, libConfig, firstCellRequester, lastFocused)
                        }
                    } else {
                        // This is the TV variant. It keeps the same focus-entry rule and callback
                        // as the snapping row, so both platforms enter and report focus alike.
                        LazyRow(
                            contentPadding = PaddingValues(horizontal = libConfig.gameListContentHorizontalPadding),
                            horizontalArrangement = Arrangement.spacedBy(libConfig.gameListCardsSpace),
                            modifier = Modifier
                                .focusGroup()
                                .focusProperties {
                                    // Coming down into a row scrolled to its start focuses the first card
                                    enter = {
                                        if (it == FocusDirection.Down
                                            && state.firstVisibleItemIndex == 0
                                            && state.firstVisibleItemScrollOffset == 0
                                            && lastFocused.value == 0
                                        ) {
                                            firstCellRequester
                                        } else {
                                            FocusRequester.Default
                                        }
                                    }
                                }
                                .onFocusChanged {
                                    if (it.isFocused) {
                                        libConfig.onGetFocus?.invoke()
                                    }
                                },
                            state = state,
                        ) {
                            // It uses the same item builder and shared remembered values as the
                            // non-TV branch.
                            gamesRow(gamesList, libConfig, firstCellRequester, lastFocused)
                        }
                    }
                }
            }
        }
    }
}
