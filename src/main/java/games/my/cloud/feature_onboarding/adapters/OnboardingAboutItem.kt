/*
 * A page item with no data, matched by its type alone.
 */
package games.my.cloud.feature_onboarding.adapters

import games.my.cloud.adelegate.ADItem

object OnboardingAboutItem : ADItem
