package games.my.cloud.feature_library

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

internal class LibraryFragmentDiscountBannerKey(private val fragment: LibraryFragment,) : ((KeyEvent) -> Boolean) {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        val event = keyEvent.nativeKeyEvent
        // Only key-down events are handled; the four handled keys are always consumed.
        return if (keyEvent.type == KeyEventType.KeyDown) {
            when (Key(event.keyCode)) {
                Key.d -> {
                    try {
                        // A failed focus request is swallowed, so the key is still reported as
                        // consumed.
                        fragment.binding.gamesList.requestFocus()
                    } catch (e: Exception) {
                    }
                    true
                }
                Key.c -> {
                    // navLibrary may be null. The key is consumed either way.
                    fragment.binding.navLibrary?.requestFocus()
                    true
                }
                // Consumed with no action, so these keys never pass beyond this handler.
                Key.e, Key.f -> true
                else -> false
            }
        } else false
    }
}
