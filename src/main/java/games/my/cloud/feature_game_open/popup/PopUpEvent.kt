/*
 * Screen events for the popup; the only case wraps a failure's throwable.
 */
package games.my.cloud.feature_game_open.popup

import games.my.cloud.base.ScreenEvent

sealed class PopUpEvent : ScreenEvent {
    data class Error(val throwable: Throwable) : PopUpEvent()
}
