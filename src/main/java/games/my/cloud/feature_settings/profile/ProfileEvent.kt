/*
 * Profile screen events; Error is the only case and carries the throwable that caused the failure.
 */
package games.my.cloud.feature_settings.profile

import games.my.cloud.base.ScreenEvent

sealed class ProfileEvent : ScreenEvent {
    data class Error(val throwable: Throwable) : ProfileEvent()
}
