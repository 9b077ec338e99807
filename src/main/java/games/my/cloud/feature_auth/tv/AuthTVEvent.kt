/*
 * One-time TV auth screen events: Success, Repeat, or an Error carrying its throwable.
 */
package games.my.cloud.feature_auth.tv

import games.my.cloud.base.ScreenEvent

sealed class AuthTVEvent : ScreenEvent {
    object Success : AuthTVEvent()

    object Repeat : AuthTVEvent()

    data class Error(val throwable: Throwable) : AuthTVEvent()
}
