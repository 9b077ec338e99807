/*
 * Builds the library screen's Compose content. It mirrors the view model's refreshing flow into
 * local state, decides whether pull-to-refresh is active, and builds a layout config. Card widths
 * in that config are fixed on TV and measured from the available width otherwise. Categories and
 * the config are then passed to fragment.Library. Card width states are written during
 * composition, so Library composes again once they change.
 */
package games.my.cloud.feature_library

import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import games.my.cloud.base.BuildConfig
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.feature_library.LibraryFragment.LibraryConfig

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun LibraryFragmentContent(fragment: LibraryFragment) {
    val isRefreshingStateFlow = fragment.viewModel.isRefreshing
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycle = lifecycleOwner.lifecycle
    val minActiveState = Lifecycle.State.STARTED
    // Seeded with the flow's current value so the first frame shows the right state before
    // collection starts.
    val isRefreshing = remember { mutableStateOf(isRefreshingStateFlow.value) }
    LaunchedEffect(lifecycle, minActiveState, isRefreshingStateFlow) {
        // Collects only while the lifecycle is at least STARTED; collection is cancelled below
        // that and restarted on return, when the StateFlow delivers its current value again.
        lifecycle.repeatOnLifecycle(minActiveState) {
            isRefreshingStateFlow.collect { isRefreshing.value = it }
        }
    }
    val usePullToRefresh = remember {
        // Always on for non-TV builds; on TV only when the games list view carries the tag
        // "refresh". Computed once, so a later tag change has no effect.
        !BuildConfig.IS_TV || (fragment.binding.gamesList.tag as? String) == "refresh"
    }
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing.value,
        onRefresh = { fragment.viewModel.refresh() }
    )
    CompositionLocalProvider(
        LocalRippleConfiguration provides fragment.MyRippleConfiguration
    ) {
        // focusGroup with focusable(false) groups the children for focus movement without the box
        // itself taking focus; pullRefresh is added only when enabled.
        Box(modifier = Modifier.fillMaxSize().focusGroup().focusable(false)
            .then(if (usePullToRefresh) Modifier.pullRefresh(pullRefreshState) else Modifier)
        ) {
            // Built once: mobile defaults, then TV overrides title height, bottom padding and
            // spacing, while only non-TV builds get the category-all click listener.
            val config = remember {
                LibraryConfig(
                    gameCardWidth = 150f,
                    gameFocusedCardWidth = 150f,
                    gameTitleHeight = 12f,
                    gameTitleBottomPadding = 6f,
                    gameListContentHorizontalPadding = 20f,
                    gameListCardsSpace = 1.6666666f,
                    gameListSpaceBetweenViews = 12f,
                    addButton1Card = true,
                    onCategoryAllClickListener = null,
                    gameClickListener = fragment.viewModel::onGameClicked,
                    pullRefreshState = fragment.viewModel.isRefreshing
                ).let { if (BuildConfig.IS_TV) {
                    it.copy(
                        gameTitleHeight = 20f,
                        gameTitleBottomPadding = 0f,
                        gameListSpaceBetweenViews = 16f
                    )
                } else {
                    it.copy(
                        onCategoryAllClickListener = fragment.viewModel::onCategoryAllClicked
                    )
                } }
            }
            val gameCardWidth = remember { mutableStateOf(0.dp) }
            val gameFocusedCardWidth = remember { mutableStateOf(0.dp) }
            if (BuildConfig.IS_TV) {
                gameCardWidth.value = 180.dp
                gameFocusedCardWidth.value = 210.dp
            } else {
                // Zero-height box used only to read the available width. Example: maxWidth 360dp
                // and spacing 12 give spaces 24dp, card width (360-20-24)/3 ≈ 105.3dp and focused
                // width (360-24)/3 = 112dp.
                BoxWithConstraints(Modifier.fillMaxWidth().height(0.dp)) {
                    // Card widths are derived from the available width.
                    val spaces = (config.gameListSpaceBetweenViews * 2).dp
                    val gameCardW = (maxWidth - config.gameListContentHorizontalPadding.dp - spaces) / 3
                    val gameFocusedCardW = (maxWidth - spaces) / 3
                    // Writing only on change keeps a recomposition with the same width from
                    // writing state again.
                    if (gameCardWidth.value != gameCardW) {
                        gameCardWidth.value = gameCardW
                    }
                    if (gameFocusedCardWidth.value != gameFocusedCardW) {
                        gameFocusedCardWidth.value = gameFocusedCardW
                    }
                }
            }
            // Recomposes whenever toLoadListFlow emits; unlike the refreshing collection above,
            // this collection does not pause with the lifecycle.
            val categories by fragment.viewModel.toLoadListFlow.collectAsState()
            // Config with the measured card widths for usage in Library.
            val scaledConfig = config.copy(
                gameCardWidth = gameCardWidth.value.value,
                gameFocusedCardWidth = gameFocusedCardWidth.value.value
            )
            // Widths arrive as plain dp floats; on mobile the first composition passes 0 until the
            // measured widths arrive.
            fragment.Library(categories = categories, config = scaledConfig)

            if (usePullToRefresh) {
                // Shown only with pull-to-refresh, driven by the same refreshing value as the pull
                // state.
                PullRefreshIndicator(
                    isRefreshing.value,
                    pullRefreshState,
                    Modifier.align(Alignment.TopCenter).padding(top = 24.dp),
                    backgroundColor = CloudColors.DarkBackground
                )
            }
        }
    }
}
