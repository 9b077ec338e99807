/*
 * Launches a coroutine that uses a spring animation to scroll to the end. The distance is maxValue
 * minus value, so with a maximum of 900 and a position of 300 it scrolls by 600.
 */
package games.my.cloud.feature_library

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LibraryFragmentLibraryScrollLaunch(private val scope: CoroutineScope, private val state: ScrollState,) : (() -> Unit) {
    override fun invoke() {
        scope.launch { state.animateScrollBy((state.maxValue - state.value).toFloat(), SpringSpec()) }
    }
}
