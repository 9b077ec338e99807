package games.my.cloud.feature_library

import androidx.compose.animation.core.spring
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Example: maxValue 1000, viewportSize 600, so the threshold is 800. At value 850, it scrolls the
 * remaining 150.
 */
internal class LoadMoreOnScroll(
    private val state: ScrollState,
    private val scope: CoroutineScope
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Once within a third of the viewport from the end, scroll the rest of the way
        if (state.value > state.maxValue - state.viewportSize / 3) {
            scope.launch {
                // Scrolling by the exact remaining distance ends at maxValue.
                state.animateScrollBy(
                    value = (state.maxValue - state.value).toFloat(),
                    animationSpec = spring()
                )
            }
        }
    }
}
