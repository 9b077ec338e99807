/*
 * A sealed set of screen events, so a when over them is exhaustive: a failure, Repeat, and
 * GoToSuccess with a reward string.
 */
package games.my.cloud.feature_offerwall.main

import games.my.cloud.base.ScreenEvent

sealed class OfferwallEvent: ScreenEvent {
    data class Error(val throwable: Throwable): OfferwallEvent()
    object Repeat: OfferwallEvent()

    data class GoToSuccess(val rewardString: String): OfferwallEvent()
}
