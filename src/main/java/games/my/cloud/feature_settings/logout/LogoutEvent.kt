/*
 * Outcomes the logout dialog reacts to: success, closing, or a failure carrying its throwable.
 */
package games.my.cloud.feature_settings.logout

import games.my.cloud.base.ScreenEvent

sealed class LogoutEvent : ScreenEvent {
    object Success : LogoutEvent()
    object GoBack : LogoutEvent()
    data class Error(val throwable: Throwable) : LogoutEvent()
}
