/*
 * A singleton item marking the games onboarding row, which carries no data.
 */
package games.my.cloud.feature_onboarding.adapters

import games.my.cloud.adelegate.ADItem

object OnboardingGamesItem : ADItem
