/*
 * Maps an index to a key by applying the given function to the launcher at that index; the key may
 * be null.
 */
package games.my.cloud.feature_tariff.picker

import games.my.cloud.feature_tariff.adapters.TariffCardLauncher

private class TariffCardLauncherKey(
	private val key: (TariffCardLauncher) -> Any?,
	private val items: List<TariffCardLauncher>
) : (Int) -> Any? {
	override fun invoke(index: Int): Any? = key(items[index])
}
