/*
 * Handles key presses on the TV banner. Down moves focus to the games list, Up moves it to the
 * library navigation view, and Left and Right are consumed so focus stays on the banner. Any other
 * key, and every key-up event, is passed on.
 */
package games.my.cloud.feature_library

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

internal class LibraryFragmentDiscountBannerKey(private val fragment: LibraryFragment,) : ((KeyEvent) -> Boolean) {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        // The native Android event supplies the key code that is matched below.
        val event = keyEvent.nativeKeyEvent
        // Only key-down events are handled; the four handled keys are always consumed.
        return if (keyEvent.type == KeyEventType.KeyDown) {
            // Key(keyCode) turns the Android key code into a Compose key so it can be compared
            // with the constants.
            when (Key(event.keyCode)) {
                Key.DirectionDown -> {
                    // Any exception from requesting focus is swallowed, and the key still counts
                    // as handled.
                    try {
                        fragment.binding.gamesList.requestFocus()
                    } catch (e: Exception) {
                    }
                    true
                }
                Key.DirectionUp -> {
                    // navLibrary can be null, and in that case nothing gets focus but the key is
                    // still consumed.
                    fragment.binding.navLibrary?.requestFocus()
                    true
                }
                Key.DirectionLeft, Key.DirectionRight -> true
                else -> false
            }
        } else false
    }
}
