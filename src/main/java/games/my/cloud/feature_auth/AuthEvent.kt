/*
 * One-time auth screen events: success, or an error carrying its throwable.
 */
package games.my.cloud.feature_auth

import games.my.cloud.base.ScreenEvent

sealed class AuthEvent : ScreenEvent {
    object Success : AuthEvent()

    data class Error(val throwable: Throwable) : AuthEvent()
}
