/*
 * Events of the registration screen: loading terms, success, a failure carrying its throwable, and
 * acceptance with a newsletter choice.
 */
package games.my.cloud.feature_register

import games.my.cloud.base.ScreenEvent

sealed class RegisterEvent : ScreenEvent {
    object Load: RegisterEvent()
    object Success: RegisterEvent()
    data class Error(val throwable: Throwable) : RegisterEvent()
    data class Accept(val withNewsLetters: Boolean): RegisterEvent()
}
