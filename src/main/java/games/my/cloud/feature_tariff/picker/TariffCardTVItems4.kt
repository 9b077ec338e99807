/*
 * Supplies lazy-list item content that renders TariffFeature for items[index]. Any element that is
 * not a TariffFeatureCardItem throws ClassCastException when composed.
 */
package games.my.cloud.feature_tariff.picker

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import games.my.cloud.feature_tariff.adapters.TariffFeatureCardItem

internal val TariffCardTVItems4 =
    { items: List<Any?> ->
        val content: @Composable LazyItemScope.(Int) -> Unit = { item ->
            TariffFeature(items[item] as TariffFeatureCardItem)
        }
        content
    }
