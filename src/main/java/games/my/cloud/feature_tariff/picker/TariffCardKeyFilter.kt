/*
 * Reports whether a key event is the center direction key.
 */
package games.my.cloud.feature_tariff.picker

import android.view.KeyEvent
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent as KeyEventWrapper

private object TariffCardKeyFilter : (KeyEventWrapper) -> Boolean {
	/**
	 * Unwraps the Compose event to its native Android event, so both forms share one check.
	 */
	override fun invoke(keyEvent: KeyEventWrapper): Boolean = invoke(keyEvent.nativeKeyEvent)

	operator fun invoke(keyEvent: KeyEvent): Boolean {
		return Key(keyEvent.keyCode) == Key.DirectionCenter
	}
}
