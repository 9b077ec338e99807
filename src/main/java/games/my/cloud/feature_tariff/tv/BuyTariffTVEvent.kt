/*
 * Screen events of two kinds: an Error that carries the throwable that caused it, and a Repeat
 * signal that carries no data.
 */
package games.my.cloud.feature_tariff.tv

import games.my.cloud.base.ScreenEvent

sealed class BuyTariffTVEvent : ScreenEvent {

    data class Error(val throwable: Throwable) : BuyTariffTVEvent()

    object Repeat : BuyTariffTVEvent()
}
