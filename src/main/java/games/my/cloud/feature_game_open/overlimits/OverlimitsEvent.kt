/*
 * Closed set of events the overlimits screen reacts to: a load error, a return to main, or buying
 * a plan.
 */
package games.my.cloud.feature_game_open.overlimits

import games.my.cloud.base.ScreenEvent

sealed class OverlimitsEvent : ScreenEvent {

    data class Error(
        val throwable: Throwable
    ) : OverlimitsEvent()

    object GoMain : OverlimitsEvent()

    data class BuyPlan(
        val planId: String
    ) : OverlimitsEvent()
}
