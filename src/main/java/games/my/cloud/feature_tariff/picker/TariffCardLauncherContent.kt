/*
 * Returns a lazy-list item lambda that draws the launcher at each index with TariffLauncher.
 */
package games.my.cloud.feature_tariff.picker

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import games.my.cloud.feature_tariff.adapters.TariffCardLauncher

/**
 * The index must be within items, or the lookup throws.
 */
private fun TariffCardLauncherContent(
	items: List<TariffCardLauncher>
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
	val item = items[index]
	TariffLauncher(item = item)
}
