/*
 * Sizes library cards inside a BoxWithConstraints: the width left after two gaps, the horizontal
 * padding and the visible part of a third card is split between two cards, capped at 250dp, and
 * written to both width states.
 */
package games.my.cloud.feature_library

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal class CardWidthMeasurer(
    private val libConfig: LibraryFragment.LibraryConfig,
    private val cardWidth: MutableState<Dp>,
    private val gameFocusedCardWidth: MutableState<Dp>,
) {
    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        val density = LocalDensity.current

        with(density) {
            // Example: 1000px max width, 16px gaps, 40px padding and 60px visible part give (1000
            // - 32 - 40 - 60) / 2 = 434px, before conversion to dp.
            val newWidth =
                (constraints.maxWidth.toFloat() -
                        libConfig.gameListCardsSpace.toPx() * 2 -
                        libConfig.gameListContentHorizontalPadding.toPx() -
                        libConfig.thirdCardVisiblePart.toPx()) / 2

            cardWidth.value = newWidth.toDp()
                .coerceAtMost(250.dp)

            gameFocusedCardWidth.value = cardWidth.value
        }
    }
}
