/*
 * Screen events for the reward success screen, whose only event carries a failure.
 */
package games.my.cloud.feature_offerwall.reward_success

import games.my.cloud.base.ScreenEvent

sealed class OfferwallRewardSuccessEvent : ScreenEvent {

    data class Error(val throwable: Throwable) : OfferwallRewardSuccessEvent()
}
