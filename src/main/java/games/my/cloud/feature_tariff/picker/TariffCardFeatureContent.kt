/*
 * Returns a lazy-list item lambda that draws the feature at each index with TariffFeature.
 */
package games.my.cloud.feature_tariff.picker

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import games.my.cloud.feature_tariff.adapters.TariffFeatureCardItem

/**
 * The index must be within items, or the lookup throws.
 */
private fun TariffCardFeatureContent(
	items: List<TariffFeatureCardItem>
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
	val item = items[index]
	TariffFeature(feature = item)
}
