/*
 * One-time events for this screen; the only case wraps a thrown error.
 */
package games.my.cloud.feature_game_open.only_mail

import games.my.cloud.base.ScreenEvent

sealed class OnlyMailEvent : ScreenEvent {
    data class Error(val throwable: Throwable) : OnlyMailEvent()
}
