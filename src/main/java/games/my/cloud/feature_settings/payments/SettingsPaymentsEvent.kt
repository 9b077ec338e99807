/*
 * Sealed set of screen events: a parameterless Init, and an Error carrying the failure.
 */
package games.my.cloud.feature_settings.payments

import games.my.cloud.base.ScreenEvent

sealed class SettingsPaymentsEvent : ScreenEvent {

    object Init : SettingsPaymentsEvent()
    data class Error(val throwable: Throwable) : SettingsPaymentsEvent()
}
