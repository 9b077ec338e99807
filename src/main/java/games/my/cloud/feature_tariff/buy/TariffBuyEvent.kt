/*
 * Closed set of purchase screen events: success, closing, or an error carrying its cause.
 */
package games.my.cloud.feature_tariff.buy

import games.my.cloud.base.ScreenEvent

sealed class TariffBuyEvent : ScreenEvent {
	object Success : TariffBuyEvent()
	object Closed : TariffBuyEvent()
	data class Error(val throwable: Throwable) : TariffBuyEvent()
}
