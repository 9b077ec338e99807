/*
 * One-time events of the TV onboarding screen: Next, or Error wrapping a Throwable.
 */
package games.my.cloud.feature_onboarding.tv

import games.my.cloud.base.ScreenEvent

sealed class OnboardingTVEvent : ScreenEvent {
    object Next : OnboardingTVEvent()

    data class Error(val throwable: Throwable) : OnboardingTVEvent()
}
