/*
 * Screen events for the sessions screen: only a load failure, which carries its throwable.
 */
package games.my.cloud.feature_settings.sessions

import games.my.cloud.base.ScreenEvent

sealed class SettingsSessionsEvent : ScreenEvent {
    data class Error(val throwable: Throwable) : SettingsSessionsEvent()
}
