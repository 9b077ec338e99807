/*
 * Acts as a DisposableEffect body. When the effect leaves composition or restarts, it copies the
 * scroll state's current offset into the saved int state, so the position can be restored later.
 */
package games.my.cloud.feature_library

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState

internal class LibraryFragmentLibraryScrollEffect(private val saved: MutableIntState, private val state: ScrollState,) : ((DisposableEffectScope) -> DisposableEffectResult) {
    override fun invoke(remember: DisposableEffectScope): DisposableEffectResult = object : DisposableEffectResult {
        override fun dispose() {
            saved.intValue = state.value
        }
    }
}
