/*
 * Screen events for this screen; errors are the only event case.
 */
package games.my.cloud.feature_tariff.back_to_hour

import games.my.cloud.base.ScreenEvent

sealed class BackEvent : ScreenEvent {

    data class Error(val throwable: Throwable) : BackEvent()
}
