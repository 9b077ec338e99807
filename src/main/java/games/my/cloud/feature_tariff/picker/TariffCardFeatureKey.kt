/*
 * Turns a per-item key function into an index-based key lookup over items.
 */
package games.my.cloud.feature_tariff.picker

private class TariffCardFeatureKey(
	private val key: (Any?) -> Any,
	private val items: List<Any?>
) : (Int) -> Any {
	override fun invoke(index: Int): Any = key(items[index])
}
