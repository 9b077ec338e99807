/*
 * Accepts only the OnboardingGamesItem singleton, by type check.
 */
package games.my.cloud.feature_onboarding.adapters

import games.my.cloud.adelegate.ADItem

object OnboardingGamesMatcher : (ADItem) -> Boolean {
    override fun invoke(item: ADItem) = item is OnboardingGamesItem
}
