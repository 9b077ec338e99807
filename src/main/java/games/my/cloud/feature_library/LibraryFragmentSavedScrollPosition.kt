/*
 * Creates a new int state starting at 0, which is the top scroll offset, each time it is invoked.
 */
package games.my.cloud.feature_library

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

internal object LibraryFragmentSavedScrollPosition : (() -> MutableIntState) {
    override fun invoke(): MutableIntState = mutableIntStateOf(0)
}
