/*
 * Holds the title, icon and subtitle resource ids shown by one everywhere onboarding row.
 */
package games.my.cloud.feature_onboarding.adapters

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import games.my.cloud.adelegate.ADItem

data class OnboardingEverywhereItem(
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
    @StringRes val subtitleRes: Int
) : ADItem
