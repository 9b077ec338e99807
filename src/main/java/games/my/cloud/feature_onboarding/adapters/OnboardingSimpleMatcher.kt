/*
 * Accepts exactly the items that are OnboardingSimpleItem instances, by type check.
 */
package games.my.cloud.feature_onboarding.adapters

import games.my.cloud.adelegate.ADItem

object OnboardingSimpleMatcher : (ADItem) -> Boolean {
    override fun invoke(item: ADItem) = item is OnboardingSimpleItem
}
