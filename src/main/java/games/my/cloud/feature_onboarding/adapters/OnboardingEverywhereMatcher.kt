/*
 * Accepts exactly the items that are OnboardingEverywhereItem instances, by type check.
 */
package games.my.cloud.feature_onboarding.adapters

import games.my.cloud.adelegate.ADItem

object OnboardingEverywhereMatcher : (ADItem) -> Boolean {
    override fun invoke(item: ADItem) = item is OnboardingEverywhereItem
}
