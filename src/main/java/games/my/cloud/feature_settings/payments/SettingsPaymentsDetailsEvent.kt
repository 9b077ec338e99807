/*
 * Defines the payments-details screen events: Init carrying an id, and Error carrying a thrown
 * failure.
 */
package games.my.cloud.feature_settings.payments

import games.my.cloud.base.ScreenEvent

sealed class SettingsPaymentsDetailsEvent: ScreenEvent {

    data class Init(val id: String): SettingsPaymentsDetailsEvent()

    data class Error(val throwable: Throwable): SettingsPaymentsDetailsEvent()

}
