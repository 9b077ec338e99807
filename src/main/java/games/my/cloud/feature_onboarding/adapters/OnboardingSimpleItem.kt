/*
 * Holds the title and icon resource ids for one simple onboarding row, which has no subtitle.
 */
package games.my.cloud.feature_onboarding.adapters

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import games.my.cloud.adelegate.ADItem

data class OnboardingSimpleItem(
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
) : ADItem
