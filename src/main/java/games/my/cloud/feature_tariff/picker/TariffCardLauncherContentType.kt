/*
 * Maps an index to the content type of the launcher at that position, using the given per-launcher
 * function, which may return null.
 */
package games.my.cloud.feature_tariff.picker

import games.my.cloud.feature_tariff.adapters.TariffCardLauncher

private class TariffCardLauncherContentType(
	private val contentType: (TariffCardLauncher) -> Any?,
	private val items: List<TariffCardLauncher>
) : (Int) -> Any? {
	override fun invoke(index: Int): Any? = contentType(items[index])
}
