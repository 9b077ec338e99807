/*
 * Events the onboarding screen handles once: an error carrying a throwable, next page, or leaving
 * onboarding.
 */
package games.my.cloud.feature_onboarding

import games.my.cloud.base.ScreenEvent

sealed class OnboardingEvent : ScreenEvent {
    data class Error(val throwable: Throwable) : OnboardingEvent()
    object NextPage : OnboardingEvent()
    object NextScreen : OnboardingEvent()
}
