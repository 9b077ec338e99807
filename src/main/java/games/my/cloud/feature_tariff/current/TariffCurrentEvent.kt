/*
 * Screen events for the current-tariff screen: an init marker, errors, a purchase request for a
 * plan id, and a return to main.
 */
package games.my.cloud.feature_tariff.current

import games.my.cloud.base.ScreenEvent

sealed class TariffCurrentEvent : ScreenEvent {
    object Init : TariffCurrentEvent()
    data class Error(val throwable: Throwable) : TariffCurrentEvent()
    data class BuyPlan(val planId: String) : TariffCurrentEvent()
    object GoMain : TariffCurrentEvent()
}
