package games.my.cloud.feature_tariff.adapters

import androidx.annotation.DrawableRes

import games.my.cloud.adelegate.ADItem

/**
 * hint defaults to null; iconRes must be a drawable resource id.
 */
data class TariffFeatureCardItem(
    @DrawableRes val iconRes: Int,
    val title: String,
    val hint: String? = null
) : ADItem
