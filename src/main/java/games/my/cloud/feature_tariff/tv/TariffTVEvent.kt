/*
 * Events for the tariff TV screen: an error with its throwable, a retry, going back and going to
 * purchase.
 */
package games.my.cloud.feature_tariff.tv

import games.my.cloud.base.ScreenEvent

sealed class TariffTVEvent : ScreenEvent {
    data class Error(val throwable: Throwable) : TariffTVEvent()
    object Repeat : TariffTVEvent()
    object GoBack : TariffTVEvent()
    object GoToBuy : TariffTVEvent()
}
