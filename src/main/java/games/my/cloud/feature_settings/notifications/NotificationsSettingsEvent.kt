/*
 * Defines the one-off screen event that reports a failed operation as Error.
 */
package games.my.cloud.feature_settings.notifications

import games.my.cloud.base.ScreenEvent

sealed class NotificationsSettingsEvent : ScreenEvent {

    data class Error(
        val throwable: Throwable,
    ) : NotificationsSettingsEvent()
}
